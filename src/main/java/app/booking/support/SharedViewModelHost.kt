/*
 * Dialog fragment base that exposes a BookingViewModel from the hosting activity's view model
 * store, built with the injected factory, so the dialog shares that instance with the activity.
 * The factory must be injected before bookingViewModel is first read.
 */
package app.booking.support

import androidx.fragment.app.createViewModelLazy
import app.injection.InjectedProvider
import com.belronex.passengerapp.presentation.base.BaseDialogFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import javax.inject.Inject

abstract class SharedViewModelHost<T : BaseViewModel>(
    viewModelClass: Class<T>
) : BaseDialogFragment<T>(viewModelClass) {

    @Inject lateinit var sharedViewModelFactory: InjectedProvider<BookingViewModel>

    val bookingViewModel by createViewModelLazy(BookingViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }) { sharedViewModelFactory }
}
