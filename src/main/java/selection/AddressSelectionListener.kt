/*
 * A single-method interface, so a Kotlin lambda can serve as the listener.
 */
package selection

/** Called when the user asks, from the address list footer, to pick the address another way. */
fun interface AddressSelectionListener {
    fun onAddressSelected()
}
