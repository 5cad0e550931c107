/*
 * Loads the form, with true only if both addresses are null, then shows the delivery tab.
 */
package app.delivery

suspend fun DeliveryOrderViewModelImpl.load() {
    loadForm(pickupAddress == null && destinationAddress == null)
    selectTab(DeliveryOrderTabs.DELIVERY)
}
