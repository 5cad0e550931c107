/*
 * Injects the booking screen's prebooking edit fragment when it is attached, through
 * EditPrebookingConfirmationInjector. It also asks the view model to load bookings every time a
 * view is created.
 */
package prebooking

import android.content.Context
import android.os.Bundle
import android.view.View
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/** Injection entry point for the booking screen's prebooking edit. */
interface EditPrebookingConfirmationInjector {
    fun injectEditPrebookingConfirmationFragment(fragment: EditPrebookingConfirmationFragment)
}

/**
 * The booking screen's prebooking edit as its screen extends it: injected (Hilt's generated base, written by hand); the
 * prebooking being edited is loaded each time its view is made, as the history's edit screen does.
 */
abstract class PrebookingViewModelFragment<T : EditPrebookingViewModel>(clazz: Class<T>) : PreBookingFragment<T>(clazz) {
    override fun onAttach(context: Context) {
        // super.onAttach runs first. The casts throw if the component or the subclass is of
        // another type.
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as EditPrebookingConfirmationInjector)
            .injectEditPrebookingConfirmationFragment(this as EditPrebookingConfirmationFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back from the back stack also reloads. It runs
        // after super.onViewCreated returns.
        viewModel.loadBookings()
    }

    /** The screen's own back step (nothing routes the system back here; back leaves through the toolbar's arrow). */
    open fun onBackPressed() {}
}
