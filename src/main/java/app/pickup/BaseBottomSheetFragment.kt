/*
 * Lays the groundwork for a page in the booking screen's sheet. Each page has its own view model
 * from the base dialog fragment. It reaches the booking screen's BookingViewModel through a
 * ViewModelProvider over sharedViewModelStore, built with the injected factory. Injection runs
 * once, in onAttach, through a FragmentComponentManager made on first use, so
 * sharedViewModelFactory can only be used after attach.
 */
package app.pickup

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.booking.support.BookingViewModel
import app.injection.InjectedProvider
import com.belronex.passengerapp.presentation.base.BaseDialogFragment2
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import sheet.SheetState

/**
 * A page of the booking screen's sheet: its own view model, and the booking screen's view model
 * shared through [sharedViewModelStore]. Injected on attach, as the Hilt bases are.
 */
abstract class BaseBottomSheetFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseDialogFragment2<T>(viewModelClass), GeneratedComponentManager<Any> {

    /**
     * Stays unset until injection; calling bookingViewModel before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedViewModelFactory: InjectedProvider<BookingViewModel>

    /**
     * Made on the first generatedComponent call, which onAttach makes.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Keeps a re-attached fragment from being injected a second time.
     */
    private var injected = false

    /** The page's view model under the name the page's callbacks use. */
    val baseViewModel: T get() = viewModel

    abstract fun isPickupMode(): Boolean

    abstract fun sheetState(): SheetState

    /** The sheet's drag progress, from 0 (wrapped) to 1 (expanded). */
    open fun onSheetProgress(progress: Float) = Unit

    open fun bannerAnchor(): View? = null

    open fun bannerParent(): View? = null

    /**
     * With the activity's store, every page gets the activity's own BookingViewModel instance; an
     * override changes which owner shares it.
     */
    open fun sharedViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    /** The booking screen's view model, shared with the activity. */
    fun bookingViewModel(): BookingViewModel =
        ViewModelProvider(sharedViewModelStore(), sharedViewModelFactory)[BookingViewModel::class.java]

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            // Set before injecting. The cast means only a PickupAddressFragment can attach; any
            // other subclass throws ClassCastException here.
            injected = true
            (generatedComponent() as PickupAddressFragmentInjector).injectPickupAddressFragment(this as PickupAddressFragment)
        }
    }
}

/** The fragment component's entry point for the pickup page. */
interface PickupAddressFragmentInjector {
    fun injectPickupAddressFragment(pickupAddressFragment: PickupAddressFragment)
}
