/*
 * Two singleton states; because the class is sealed, a when over them needs no else branch.
 */
package common

/** Whether a step is done (SignedOut: nothing more to do, move on) or still needs the user (SignedIn). */
sealed class SessionStatus {
    object SignedOut : SessionStatus()
    object SignedIn : SessionStatus()
}
