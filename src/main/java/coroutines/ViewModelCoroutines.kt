/*
 * Three hooks with empty default bodies, so an implementer overrides only those it needs.
 */
package coroutines

/** Steps of applying a code that a screen may report; each does nothing unless overridden. */
interface ViewModelCoroutines {
    fun onLoadingStarted() {}
    fun onLoadingFinished() {}
    fun onViewTransition() {}
}
