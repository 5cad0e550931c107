package payments

import storage.PreferenceStore

/** Keeps the payment method the user chose as theirs (its id, in the session's settings). */
class SavePaymentMethodUseCase(private val store: PreferenceStore) {
    fun save(method: DomainPaymentMethod) = store.put(KEY, method.id)

    companion object {
        const val KEY = "payment_method_id"
    }
}
