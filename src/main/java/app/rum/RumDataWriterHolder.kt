/*
 * Holds a replaceable data writer, which starts as a ComponentBase, and an atomic flush flag that
 * starts false.
 */
package app.rum

import d5.ComponentBase
import n6.AppContext
import app.data.DataWriter
import java.util.concurrent.atomic.AtomicBoolean

internal class RumDataWriterHolder(
    app: AppContext?
) {
    internal var dataWriter: DataWriter<Any> = ComponentBase()
    internal val isFlushing = AtomicBoolean(false)
}
