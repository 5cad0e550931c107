/*
 * A provider abstraction: each get call yields an instance of T.
 */
package app.di

/**
 * Provides an instance of T on each get (the generated components' providers implement it).
 */
interface DiModule<T> {
    fun get(): T
}
