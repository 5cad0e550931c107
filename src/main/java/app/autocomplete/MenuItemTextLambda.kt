/*
 * Row-scoped composable content that renders the stored string as one Text, ignoring the row
 * scope.
 */
package app.autocomplete

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class MenuItemTextLambda(
    val text: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text)
    }
}
