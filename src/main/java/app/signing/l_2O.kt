/*
 * Creates a new, unlocked kotlinx Mutex on every call to l; it never returns a shared one.
 */
package app.signing

import kotlinx.coroutines.sync.Mutex

/** kotlinx.coroutines' Mutex factory under its release-build name. */
object l_2 {
    fun l(): Mutex = Mutex()
}
