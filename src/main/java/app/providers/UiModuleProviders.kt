/*
 * Builds a new DateFormatter on each call; the module argument is never read.
 */
package app.providers

import dates.DateFormatter

/** Static factories of the UI module's providers. */
object UiModuleProviders {
    @JvmStatic
    fun provideDateFormatter(module: UiModule): DateFormatter = DateFormatter()
}
