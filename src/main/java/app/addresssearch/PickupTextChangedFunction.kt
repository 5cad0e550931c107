/*
 * Stores each edited pickup text, then searches with that same text.
 */
package app.addresssearch

class PickupTextChangedFunction(
    private val receiver: PickupAddressViewModel,
) {
    operator fun invoke(p0: String, p1: Any?) {
        receiver.updatePickupText(p0)
        receiver.searchPickupText(p0)
    }
}
