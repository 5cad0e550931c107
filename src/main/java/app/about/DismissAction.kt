/*
 * Declares a shared no-argument callback that does nothing when invoked.
 */
package app.about

object DismissAction : Function0<Unit> {
   override fun invoke() {

   }
}
