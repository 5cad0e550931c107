/*
 * An exception type with an optional message, which defaults to none.
 */
package app.errors

class FlowUnavailableException(message: String? = null) : Exception(message)
