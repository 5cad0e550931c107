package steps

import common.SessionStatus
import storage.PreferenceStore

/** The onboarding payment step is done once a payment method has been chosen (payments.SavePaymentMethodUseCase). */
class CheckStepCompletionUseCase(private val store: PreferenceStore) {
    fun check(): SessionStatus =
        if (store.get(payments.SavePaymentMethodUseCase.KEY) != null) SessionStatus.SignedOut else SessionStatus.SignedIn
}
