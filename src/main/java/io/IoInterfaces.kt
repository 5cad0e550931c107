/*
 * Declares two role interfaces without members and the suspend contract for checking booking
 * times, with each answer wrapped in a DataResult.
 */
package io

import on.DataResult
import java.time.ZonedDateTime

interface HostNavigator

interface PhoneNumberFactory

/** The times a booking can be made for: the one nearest a time, or within a range. */
interface TimeRepository {
    suspend fun fetchTime(time: ZonedDateTime?): DataResult<ZonedDateTime>
    suspend fun fetchRange(start: ZonedDateTime?, end: ZonedDateTime?): DataResult<ZonedDateTime>
}
