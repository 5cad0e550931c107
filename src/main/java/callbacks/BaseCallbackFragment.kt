/*
 * Gives a booking-screen page two view models: its own, from InjectedDialogFragment, and the
 * booking screen's BookingViewModel taken from the activity's store, so every page of that
 * activity shares one instance.
 */
package callbacks

import androidx.fragment.app.createViewModelLazy
import app.booking.support.BookingViewModel
import app.injection.InjectedProvider
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment
import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment

/** Hilt base of a booking-screen page with its own model and the booking screen's ([mainViewModel]); injected by [PrebookingConfirmationInjector]. */
abstract class BaseCallbackFragment<T : BaseViewModel>(viewModelClass: Class<T>) : InjectedDialogFragment<T>(viewModelClass) {

    /**
     * Set by injection, and it must be set before mainViewModel is first read, or the lateinit
     * read throws.
     */
    lateinit var mainViewModelFactory: InjectedProvider<BookingViewModel>

    /**
     * Scoped to the activity's ViewModelStore, so the instance outlives this fragment.
     */
    val mainViewModel by createViewModelLazy(BookingViewModel::class, { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras }) { mainViewModelFactory }

    /** Whether the booking screen's bottom bar shows under the page. */
    open val isBottomBarVisible: Boolean get() = true

    /**
     * A subclass other than PrebookingConfirmationFragment, or a component not implementing
     * PrebookingConfirmationInjector, makes these casts throw ClassCastException.
     */
    final override fun inject(component: Any) = (component as PrebookingConfirmationInjector).inject(this as PrebookingConfirmationFragment)
}

/** Injection entry point for the prebooking's confirmation page. */
interface PrebookingConfirmationInjector {
    fun inject(prebookingConfirmationFragment: PrebookingConfirmationFragment)
}
