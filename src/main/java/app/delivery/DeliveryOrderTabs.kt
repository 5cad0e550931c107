/*
 * Index constants for the delivery order page's two views.
 */
package app.delivery

/** The order page's views, as selectTab shows them: the form, or the offer loading. */
object DeliveryOrderTabs {
    const val DELIVERY = 0
    const val LOADING = 1
}
