/*
 * Single injection method; HiltElnoViaCallFragment casts its component to this type and calls it
 * once per instance.
 */
package app.ui.ridetrackingcall;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment;

public interface ElnoViaCallInjector {
    void inject(ElnoViaCallBottomSheetFragment elnoViaCallBottomSheet);
}
