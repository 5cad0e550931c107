package navigators

/** Navigation out of the account and delivery screens. */
interface AccountNavigator {
    suspend fun onDeliveryOrderDismissed()
}
