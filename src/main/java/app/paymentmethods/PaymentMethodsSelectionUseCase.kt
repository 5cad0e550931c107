/*
 * Stores only the chosen method's id in the preference store, under one key.
 */
package app.paymentmethods

import payment.PaymentMethod
import storage.PreferenceStore

/** The payment method chosen for a booking: kept (its id, in the session's settings) until another is chosen. */
class PaymentMethodsSelectionUseCase(private val store: PreferenceStore) {
    /**
     * Null until a method has been chosen; each new choice overwrites the previous one.
     */
    val selectedId: String? get() = store.get(KEY)

    fun select(method: PaymentMethod) = store.put(KEY, method.id)

    private companion object {
        const val KEY = "payment_method_id"
    }
}
