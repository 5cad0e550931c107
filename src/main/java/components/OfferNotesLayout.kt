/*
 * Stacks, in fixed order, the pickup title and optional subtitle, up to three notices chosen by
 * the flags, and finally the caller's note field. Every text shares the same small padding, while
 * the field brings its own.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.theme.AppTheme
import com.belronex.unitedtaxis.R
import search.OfferListItemPickup

/** The offer notes: the pickup, the corridor, fee and help notices when shown, then the note field. */
@Composable
fun OfferNotesLayout(
    isCorridor: Boolean,
    feeScreenVisible: Boolean,
    helpScreenVisible: Boolean,
    pickup: OfferListItemPickup,
    commentField: @Composable () -> Unit,
) {
    // One Modifier instance is reused for every text, so they all get identical padding.
    val padding = Modifier.padding(AppDimens.mainPaddingSmall)
    Column {
        Text(pickup.title, padding, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        pickup.subtitle?.let { Text(it, padding, color = AppTheme.colors.textPrimary) }
        // Each flag adds its notice independently, so all three notices can show at once.
        if (isCorridor) Text(stringResource(R.string.offer_notes_corridor_message), padding)
        if (feeScreenVisible) Text(stringResource(R.string.offer_notes_fee_message), padding)
        if (helpScreenVisible) Text(stringResource(R.string.offer_notes_help_message), padding)
        commentField()
    }
}
