/*
 * A history detail row for a promo charge; title and type are non-null, and type defaults to
 * REGULAR.
 */
package app.history.model

data class HistoryDetailsPromoChargeModel(
    override val value: String,
    override val title: String,
    override val type: HistoryDetailsType = HistoryDetailsType.REGULAR,
    val promoCodeDisplayName: String
) : HistoryDetailsBaseModel(value, title, type)
