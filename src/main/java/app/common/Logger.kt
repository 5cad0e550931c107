/*
 * Names log tags after an object's runtime class: a BuildInfoProvider gives "BuildInfoProvider".
 */
package app.common

object Logger {
    /** The log tag of an object: its class's simple name. */
    fun tag(obj: Any): String = obj.javaClass.simpleName
}
