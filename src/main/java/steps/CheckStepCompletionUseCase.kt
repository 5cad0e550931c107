/*
 * Reports the onboarding payment step's status from whether a payment method id is selected.
 */
package steps

import app.paymentmethods.PaymentMethodsSelectionUseCase
import common.SessionStatus

/** The onboarding payment step is done once a payment method has been chosen. */
class CheckStepCompletionUseCase(private val selection: PaymentMethodsSelectionUseCase) {
    /**
     * A non-null selected id gives SessionStatus.SignedOut, and a null id gives SignedIn.
     */
    fun check(): SessionStatus = if (selection.selectedId != null) SessionStatus.SignedOut else SessionStatus.SignedIn
}
