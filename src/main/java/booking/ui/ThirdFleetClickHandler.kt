/*
 * No-op click handler for the third sample fleet option; the id is ignored.
 */
package booking.ui

val ThirdFleetClickHandler: (String) -> Unit = {}
