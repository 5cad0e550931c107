/*
 * Declares the suspending callback that runs once sign-in completes.
 */
package app.login

/** Told when the user has signed in. */
interface LoginCompletionListener {
    suspend fun onLoginComplete()
}
