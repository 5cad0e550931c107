/*
 * Holds one tip choice; toString labels it Tip rather than TipOption.
 */
package app.tip.posttrip

data class TipOption(
    val amount: Double,
    val name: String,
    val isSelected: Boolean
) {

    override fun toString(): String = "Tip(amount=$amount, name=$name, isSelected=$isSelected)"
}
