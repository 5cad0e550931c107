/*
 * Tip checks for amounts and percents. Both accept null input.
 */
package tipvalidation

/** Checks a tip the user entered before it may be saved. */
interface PushNotificationManager {
    fun isAmountValid(amount: Double?): Boolean
    fun isPercentageValid(percentage: Int?): Boolean
}
