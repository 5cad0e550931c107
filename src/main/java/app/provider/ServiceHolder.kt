/*
 * Exposes a service through a Supplier of any type, so callers must cast what get returns.
 */
package app.provider

import java.util.function.Supplier

interface ServiceHolder {
    val service: Supplier<*>
}
