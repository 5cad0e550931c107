/*
 * An empty singleton object in the delivery package, with no members.
 */
package app.delivery

object DeliveryOrderCompanion
