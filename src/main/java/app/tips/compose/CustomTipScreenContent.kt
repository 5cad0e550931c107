/*
 * Lays out the custom tip screen as one scrolling column: a type header, the tip choices, an
 * amount header, then the entry field driven by the given button state, text and change callback.
 */
package app.tips.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.belronex.unitedtaxis.R
import theme.screenHorizontalPadding
import search.ApplyButtonState
import bridator.TipItem
import uitext.TipHeaderState

@Composable
fun customTipScreenContent(
    tips: List<TipItem>,
    state: ApplyButtonState,
    textValue: TextFieldValue,
    onValueChange: (String) -> Unit,
) {
    // Vertical scrolling lets the stacked sections grow taller than the screen, and the horizontal
    // padding uses the shared screen inset.
    Column(
        modifier = Modifier
            .padding(horizontal = screenHorizontalPadding)
            .verticalScroll(rememberScrollState())
    ) {
        // Both headers pass null as the second TipHeaderState value and differ only in their
        // string resource.
        tipTypeSection(
            TipHeaderState(stringResource(R.string.custom_tips_screen_type_subtitle), null)
        )
        tipList(tips)
        tipTypeSection(
            TipHeaderState(stringResource(R.string.custom_tips_screen_amount_subtitle), null)
        )
        CustomTipEntrySection(state, textValue, onValueChange)
    }
}
