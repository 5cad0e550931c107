/*
 * Callback that receives the previous and new state, each with its nullable item.
 */
package app.storage

import app.persistence.Item

internal interface ChangeListener<S> {
    fun onChange(previousState: S, previousItem: Item?, newState: S, newItem: Item?)
}
