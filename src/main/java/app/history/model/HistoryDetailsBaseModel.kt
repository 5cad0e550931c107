/*
 * Open base class for history detail rows, whose subclasses may override its nullable properties.
 */
package app.history.model

open class HistoryDetailsBaseModel(
    open val value: String,
    open val title: String?,
    open val type: HistoryDetailsType?
)
