/*
 * Holds one mutable value of type T, seeded from a Boolean through an unchecked cast.
 */
package app.holder2

class ValueHolder<T>(initialValue: Boolean) {
  @JvmField
  @Suppress("UNCHECKED_CAST")
  var value: T = initialValue as T
}
