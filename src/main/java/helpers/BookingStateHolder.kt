/*
 * Wraps Compose's mutableStateOf, giving snapshot state that starts at the given value.
 */
package helpers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BookingStateHolder {
    fun <T> mutableValueOf(value: T): MutableState<T> = mutableStateOf(value)
}
