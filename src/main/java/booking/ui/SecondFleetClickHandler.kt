/*
 * No-op click handler for the second sample fleet option; the id is ignored.
 */
package booking.ui

val SecondFleetClickHandler: (String) -> Unit = {}
