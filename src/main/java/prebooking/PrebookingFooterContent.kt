/*
 * Wraps the edit prebooking footer as a composable object and forwards the stored modifier and
 * both button states unchanged.
 */
package prebooking

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import search.ButtonState

class PrebookingFooterContent(private val modifier: Modifier, private val primaryButton: ButtonState, private val secondaryButton: ButtonState) {
    @Composable
    operator fun invoke() { EditPrebookingFooter(modifier, primaryButton, secondaryButton) }
}
