/*
 * Function object that dismisses the given WebViewModel's screen when it is invoked.
 */
package base

/** Callable reference to WebViewModel.requestDismiss(). */
class NavigateBack(private val receiver: WebViewModel) : () -> Unit {
    override fun invoke(): Unit = receiver.requestDismiss()
}
