/*
 * Keeps a mutable map of custom attributes keyed by name, and a fixed set of allowed event type
 * names that all instances share.
 */
package app.rum

import i8.Controller
import app.data.DataWriter
import qa.PositionInterpolator

class RumEventMapper(
    sdkCore: Controller,
    dataWriter: DataWriter<Any>,
    positionInterpolator: PositionInterpolator?
) {
    private val customRumAttributes: MutableMap<String, Any?> = mutableMapOf()

    companion object {
        private val allowedEventTypes = setOf("view", "action", "resource", "long_task", "error", "rum")
    }
}
