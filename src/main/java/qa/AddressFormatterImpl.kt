/*
 * Normalises comma-separated address text, so " a, ,b " becomes "a, b".
 */
package qa

import mm.AddressFormatter

/** Address text for display: the comma-separated parts, trimmed, empty parts dropped. */
class AddressFormatterImpl : AddressFormatter {
    override fun formatAddress(description: String?): String? =
        description?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.joinToString(", ")

    /**
     * A null description yields an empty string instead of null.
     */
    override fun format(description: String?): String = formatAddress(description).orEmpty()
}
