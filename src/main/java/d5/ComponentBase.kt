/*
 * An open DataWriter whose write ignores every element; subclasses may override it.
 */
package d5

import app.data.DataWriter

/** A writer that drops every element (used until a real writer is set). */
open class ComponentBase : DataWriter<Any> {
    override fun write(element: Any) {
    }
}
