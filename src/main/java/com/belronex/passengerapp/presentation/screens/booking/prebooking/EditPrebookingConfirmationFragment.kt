/*
 * Hosts the prebooking edit confirmation screen, pairing its own PrebookingViewModelImpl with a
 * BookingViewModel shared across the activity. Once the view exists it starts state observation on
 * its own view model. Back presses go to the shared view model instead of normal back handling,
 * and Compose content gets top padding.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.createViewModelLazy
import app.booking.support.BookingViewModel
import app.injection.InjectedProvider
import javax.inject.Inject
import prebooking.PrebookingViewModelFragment
import prebooking.PrebookingViewModelImpl
import app.theme.AppDimens

class EditPrebookingConfirmationFragment : PrebookingViewModelFragment<PrebookingViewModelImpl>(PrebookingViewModelImpl::class.java) {

    @Inject
    lateinit var sharedViewModelFactory: InjectedProvider<BookingViewModel>

    /**
     * Scoped to the activity's ViewModelStore, so fragments in the same activity share one
     * BookingViewModel; sharedViewModelFactory must be injected before first access.
     */
    private val sharedViewModel: BookingViewModel by createViewModelLazy(BookingViewModel::class, { requireActivity().viewModelStore }, extrasProducer = { requireActivity().defaultViewModelCreationExtras }, factoryProducer = { sharedViewModelFactory })

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeState()
    }

    public override fun onBackPressed() {
        sharedViewModel.showPermissionPrompt()
    }

    @SuppressLint("ModifierFactoryExtensionFunction")
    @Composable
    override fun contentModifier() = Modifier.padding(top = AppDimens.spacingTop)
}
