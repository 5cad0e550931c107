/*
 * Lets callers that pass the composer, changed flags and default mask themselves reach the action
 * sheet's composables. IconContent turns its mask into plain arguments before calling the regular
 * IconContent. Options draws the sheet's action buttons in one evenly spaced row.
 */
package app.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import search.BottomSheetIcon

// LiveDataActionSheet.kt's composables as lowered code calls them (explicit composer, changed flags, default mask).
object LiveDataActionSheet {
    // IconContent(modifier, icon, tintColor); default mask bit 0: modifier, bit 2: tintColor
    @Suppress("UNCHECKED_CAST")
    fun IconContent(modifier: Modifier, icon: BottomSheetIcon?, tintColor: Color?, composer: Composer, changed: Int, defaults: Int) {
        // Bit 1 set uses a bare Modifier and bit 4 set drops the tint to null. Defaults 5 does
        // both, while defaults 0 passes modifier and tintColor as given.
        val content: @Composable () -> Unit = {
            app.autocomplete.IconContent(
                if (defaults and 1 != 0) Modifier else modifier,
                icon,
                if (defaults and 4 != 0) null else tintColor,
            )
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    /** A row of the page's action buttons ([search.ActionButton] items: icon, label, tap); the others are skipped. */
    @Composable
    fun Options(modifier: Modifier, items: List<Any?>, enabled: Boolean) {
        androidx.compose.foundation.layout.Row(modifier, horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceEvenly) {
            // Items that are not search.ActionButton are dropped, so an empty or unrelated list
            // gives an empty row. The enabled flag applies to every button at once.
            items.filterIsInstance<search.ActionButton>().forEach { button ->
                androidx.compose.material.TextButton(onClick = button.onClick, enabled = enabled) {
                    androidx.compose.material.Icon(androidx.compose.ui.res.painterResource(button.icon), contentDescription = null)
                    androidx.compose.material.Text(button.label)
                }
            }
        }
    }
}
