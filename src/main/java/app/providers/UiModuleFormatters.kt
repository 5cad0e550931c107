/*
 * Builds the UI module's distance and time formatters; the module argument is never read.
 */
package app.providers

import app.formatting.DistanceFormatter
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Static factories of the UI module's formatters. */
object UiModuleFormatters {
    /**
     * Makes a new formatter on every call.
     */
    @JvmStatic
    fun provideDistanceFormatter(module: UiModule): DistanceFormatter = DistanceFormatter()

    /** Times in the device locale's short style (e.g. "14:05"). */
    @JvmStatic
    fun provideTimeFormatter(module: UiModule): mm.DateTimeFormatter =
        mm.DateTimeFormatter(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
}
