/*
 * Single-call use case. A Success holding null means no set time.
 */
package trips

import java.time.ZonedDateTime
import on.Result

/** The time the order being filled in is set for (null: as soon as possible). */
interface TripUseCase {
    suspend operator fun invoke(): Result<ZonedDateTime?>
}
