/*
 * Only positive values pass. Null, 0 and negatives fail, so 0.0 money or 0 percent can't be saved.
 */
package tipvalidation

/** A tip may be saved when it is some money or some percent (the calculators already keep it under the maximum). */
class TipValidator : PushNotificationManager {
    override fun isAmountValid(amount: Double?): Boolean = amount != null && amount > 0.0

    override fun isPercentageValid(percentage: Int?): Boolean = percentage != null && percentage > 0
}
