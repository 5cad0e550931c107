package app.booking.support

import on.Result
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/** Waits briefly, then stores whether the coordinates are covered; a failed lookup counts as not covered. */
suspend fun fetchCoverage(
    viewModel: BookingViewModel,
    latitude: Double,
    longitude: Double,
    coverageResult: Ref.ObjectRef<Boolean?>
) {
    // Waits two seconds (2 * 1000 ms) before the lookup.
    delay(2 * 1000L)
    val result = viewModel.cabRepository.checkCoverage(latitude, longitude)
    // A Failure is stored as false, so the handler reports not covered rather than unknown.
    coverageResult.element = when (result) {
        is Result.Success -> result.value
        is Result.Failure -> false
    }
}
