/*
 * Declares how the pairing credit-card actions bottom sheet receives its injected members.
 */
package raltarix;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment;

public interface PairingCreditCardActionsInjector {
    void injectPairingCreditCardActions(PairingCreditCardActionsBottomSheetFragment params);
}
