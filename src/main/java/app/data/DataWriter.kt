/*
 * Contract for storing elements of type T one write at a time.
 */
package app.data

/** Writes elements to storage. */
interface DataWriter<T> {
    fun write(element: T)
}
