/*
 * Declares how the offer credit-card actions bottom sheet receives its injected members.
 */
package raltarix;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment;

public interface OfferCreditCardActionsInjector {
    void injectOfferCreditCardActions(OfferCreditCardActionsBottomSheetFragment params);
}
