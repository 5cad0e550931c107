/*
 * Suspending callback that forwards to onLoginComplete on the LoginCompletionListener supplied at
 * construction; callers must invoke it from a coroutine.
 */
package app.booking.navigation

import app.login.LoginCompletionListener

internal class OnLoginCompleteReference(receiver: LoginCompletionListener) : suspend () -> Unit {
  private val receiver: LoginCompletionListener

  init {
    this.receiver = receiver;
  }

  public override suspend fun invoke() {
    receiver.onLoginComplete();
  }
}
