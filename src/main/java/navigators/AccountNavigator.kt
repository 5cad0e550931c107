package navigators

import app.model.Action as DomainNavigationParams

/**
 * Navigation out of the account and delivery screens. A navigator without one of the delivery
 * order's screens keeps the empty default.
 */
interface AccountNavigator {
    suspend fun onDeliveryOrderDismissed()
    fun goToSetPickupAddress() {}
    fun goToSetDeliveryAddress() {}
    fun goToPaymentSelector() {}
    fun goToEditCardPaymentValidation(params: DomainNavigationParams.EditCard) {}
    fun goToPaymentAuthorization(paymentMethodId: String?, clientSecret: String?) {}
    suspend fun onDeliveryConfirmed() {}
    suspend fun onCancel() {}
}
