/*
 * Adapts an Initializer to SuspendInitializer: initialize finishes when the initializer's start
 * returns.
 */
package initialization

import app.telemetry.Initializer

/** Runs a telemetry initializer (crash reporting, Datadog) as a start-up step. */
class TelemetryInitializer(private val initializer: Initializer) : SuspendInitializer {
    override suspend fun initialize() = initializer.start()
}
