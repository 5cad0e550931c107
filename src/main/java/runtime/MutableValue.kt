/*
 * Lets code name Compose's MutableState as MutableValue; both names denote the same type.
 */
package runtime

typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
