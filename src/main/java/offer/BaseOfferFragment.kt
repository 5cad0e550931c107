/*
 * Injects the offer page through its own entry point. It also gives the page the booking screen's
 * view model, taken from the activity's store and built by an injected provider, next to the
 * page's own typed model.
 */
package offer

import androidx.fragment.app.createViewModelLazy
import app.booking.support.BookingViewModel
import app.injection.InjectedProvider
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment
import sheet.SheetState

/** Hilt base of the offer page: injects it through [OfferInjector]; it shares the booking screen's view model. */
abstract class BaseOfferFragment<T : BaseViewModel>(viewModelClass: Class<T>) : InjectedDialogFragment<T>(viewModelClass) {

    /**
     * Injection must set this before bookingViewModel is first read, or the lateinit read throws.
     */
    lateinit var sharedViewModelFactory: InjectedProvider<BookingViewModel>

    /**
     * Kept in the activity's store, so all pages of that activity share one instance; the provider
     * is read on first access.
     */
    val bookingViewModel by createViewModelLazy(BookingViewModel::class, { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras }) { sharedViewModelFactory }

    /** How the booking sheet sizes itself around the page. */
    abstract fun getSizeMode(): SheetState

    final override fun inject(component: Any) = (component as OfferInjector).inject(this as OfferFragment)
}

/** Injection entry point for the offer page. */
interface OfferInjector {
    fun inject(offerFragment: OfferFragment)
}
