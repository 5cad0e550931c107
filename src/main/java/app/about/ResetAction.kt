/*
 * Declares another shared no-argument callback whose invocation does nothing.
 */
package app.about

object ResetAction : Function0<Unit> {
   override fun invoke() {

   }
}
