/*
 * Wraps FavouriteEditComposables.FavouriteEditForm, which is imported under the alias
 * FavouriteDetailScreen. The class stores thirteen values and its invoke passes all of them on in
 * their declaration order.
 */
package app.favourite.confirm

import androidx.compose.runtime.Composable
import app.favourite.confirm.FavouriteEditComposables.FavouriteEditForm as FavouriteDetailScreen

/**
 * Renders the detail sheet with injected state and callbacks.
 */
class FavouriteDetailPreviewContent(
    private val title: String,
    private val loading: Boolean,
    private val editable: Boolean,
    private val hint: Boolean,
    private val error: Boolean,
    private val autoSave: Boolean,
    private val delay: String,
    private val sameButton: String,
    private val dismissed: Boolean,
    private val description: String,
    private val onLongClick: () -> Unit,
    private val onOptionsItemSelected: (String) -> Unit,
    private val onPlay: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order here must match the parameter order of
        // FavouriteEditForm. Swapping two Booleans or two Strings would still compile.
        FavouriteDetailScreen(
            title,
            loading,
            editable,
            hint,
            error,
            autoSave,
            delay,
            sameButton,
            dismissed,
            description,
            onLongClick,
            onOptionsItemSelected,
            onPlay
        )
    }
}
