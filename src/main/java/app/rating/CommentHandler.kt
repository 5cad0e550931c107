/*
 * Feeds typed comment text into the rating view model.
 */
package app.rating

/** Keeps the typed comment in the comment state and rebuilds the submit button. */
internal class CommentHandler(private val viewModel: RatingViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        // copy keeps the state's other fields and swaps only the text.
        viewModel.commentState.value = viewModel.commentState.value.copy(value = text)
        // Runs after the store, so the button is rebuilt from the new text.
        viewModel.updateSubmitButton()
    }
}
