/*
 * Declares the two suspend queries of a delivery, its scheduled time and its offer, and either may
 * come back null.
 */
package scheduling

import offer.OfferResult
import java.time.ZonedDateTime

/** The time a delivery is scheduled for (null: as soon as possible), and the offer made for the delivery. */
interface DeliveryUseCase {
    suspend fun getScheduledTime(): ZonedDateTime?

    suspend operator fun invoke(): OfferResult?
}
