/*
 * Base sheet fragment that, alongside its own view model, exposes a BookingViewModel held in the
 * hosting activity's view model store, so fragments in one activity share one instance. The
 * injected factory must be set before viewModel is first read, and keepAlive always returns true.
 */
package app.booking.support

import androidx.fragment.app.createViewModelLazy
import app.injection.InjectedProvider
import com.belronex.passengerapp.presentation.base.BaseSheetFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import javax.inject.Inject

abstract class SharedViewModelFragment<T : BaseViewModel>(
    viewModelClass: Class<T>
) : BaseSheetFragment<T>(viewModelClass) {

    @Inject lateinit var sharedViewModelFactory: InjectedProvider<BookingViewModel>

    val viewModel by createViewModelLazy(BookingViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }) { sharedViewModelFactory }

    override fun keepAlive(): Boolean = true
}
