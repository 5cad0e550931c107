/*
 * Holds a navigation route string as a compile-time constant.
 */
package common

object NavigationTargets {
    /** Where an expired session goes: sign-in. */
    const val target = "login"
}
