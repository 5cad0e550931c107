package scheduling

import java.time.ZonedDateTime

/** The time a delivery is scheduled for (null: as soon as possible). */
interface DeliveryUseCase {
    suspend fun getScheduledTime(): ZonedDateTime?
}
