package app.rating

import search.FeedbackOption

/**
 * Click handler that forwards a feedback option's id to its selection callback.
 */
internal class FeedbackForwarder(
    private val item: FeedbackOption
) : () -> Unit {
    /**
     * Does nothing when the option has no selection callback.
     */
    override fun invoke() {
        item.onSelected?.invoke(item.id)
    }
}
