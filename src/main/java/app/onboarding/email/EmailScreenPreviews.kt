/*
 * Renders EmailScreenLayout at design time with a default toolbar state, the e-mail hint as the
 * field hint, and a continue button whose click does nothing.
 */
package app.onboarding.email

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.belronex.unitedtaxis.R
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent

/**
 * Preview of [EmailScreenLayout] with sample values.
 */
@Preview
@Composable
private fun EmailScreenPreview() {
    EmailScreenLayout(
        TipScreenEvent(),
        CommentState(hint = stringResource(R.string.addEmail_screen_hint_email)),
        ApplyButtonState(stringResource(R.string.continue_button_input), onClick = EmptyAction)
    )
}
