/*
 * Declares how the delivery credit-card actions bottom sheet receives its injected members.
 */
package raltarix;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.DeliveryCreditCardActionsBottomSheetFragment;

public interface DeliveryCreditCardActionsInjector {
    void injectDeliveryCreditCardActions(DeliveryCreditCardActionsBottomSheetFragment params);
}
