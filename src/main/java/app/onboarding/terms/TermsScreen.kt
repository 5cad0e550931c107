/*
 * Renders the onboarding terms step inside Toolbar: a sentence with underlined terms and privacy
 * links above a submit button. TermsRoute binds the screen to TermsViewModel, so link taps open
 * URLs and a submit tap switches tab and starts SubmitCoroutine in the background. TermsLinkText
 * and LinkClickHandler locate the links with the same strings, which keeps the underlined ranges
 * and the tap ranges in agreement. The accepted flag is composition state that SubmitAction sets,
 * so the button disables after one tap.
 */
package app.onboarding.terms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.viewModelScope
import app.autocomplete.PrimaryButton
import app.theme.AppTheme
import theme.Dimens
import app.ui.toolbar.Toolbar
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.launch
import search.ApplyButtonState
import search.TipScreenEvent
import kotlinx.coroutines.Dispatchers

@Composable
fun TermsScreen(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onSubmit: () -> Unit
) {
    Toolbar(
        TipScreenEvent(),
        TermsScreenLambdas.preview,
        {
            val modifier: Modifier = Modifier.padding(Dimens.spacing)
            Column(modifier = modifier) {
                TermsLinkText(
                    onTermsClick,
                    onPrivacyClick
                )
                // The flag starts false and lives only while this content stays in composition, so
                // the button is enabled again once the content is recomposed from scratch.
                val accepted: MutableState<Boolean> = remember { mutableStateOf(false) }
                PrimaryButton(
                    Modifier.fillMaxWidth().padding(top = Dimens.spacing),
                    ApplyButtonState(
                        text = stringResource(R.string.continue_button_input),
                        isEnabled = !accepted.value,
                        onClick = remember(onSubmit, accepted) {
                            // Keyed on onSubmit and accepted, so a new action is built only when
                            // the caller supplies a different submit callback.
                            SubmitAction(
                                onSubmit,
                                accepted
                            )
                        }
                    )
                )
            }
        },
        true
    )
}

@Composable
fun TermsRoute(
    viewModel: TermsViewModel
) {
    // The URL is read from the provider when the user taps, not when the screen composes.
    val onPrivacyClick: () -> Unit = { viewModel.onOpenUrl.invoke(viewModel.privacyUrlSource.getVersion()) }
    TermsScreen(
        { viewModel.onOpenUrl.invoke(viewModel.termsUrlSource.getVersion()) },
        onPrivacyClick,
        {
            viewModel.selectTab(2)
            // The tab switch above runs first. The submission then runs on the IO dispatcher in
            // viewModelScope, so it outlives this composition but is cancelled with the view
            // model.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                SubmitCoroutine(viewModel).run()
            }
        }
    )
}

@Composable
fun TermsLinkText(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    val name: String = stringResource(R.string.app_name)
    val termsLink: String = stringResource(R.string.onboarding_term_conditions_description_link)
    val privacyLink: String = stringResource(R.string.onboarding_privacy_policy_description_link)
    // The link strings are inserted into the formatted sentence, so the searches below find their
    // positions in the final text.
    val text: String = stringResource(
        R.string.onboarding_term_conditions_description,
        name,
        termsLink,
        privacyLink
    )
    val builder: AnnotatedString.Builder = AnnotatedString.Builder()
    builder.append(text)
    // Only the first occurrence of each link is underlined, and the end is exclusive: for
    // termsLink "Terms" at index 7, the span covers 7 until 12.
    val startPos: Int = text.indexOf(termsLink)
    val endPos: Int = text.indexOf(termsLink)
    val style: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline)
    builder.addStyle(style, startPos, termsLink.length + endPos)
    val privacyStartPos: Int = text.indexOf(privacyLink)
    val privacyEndPos: Int = text.indexOf(privacyLink)
    val style2: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline)

    builder.addStyle(style2, privacyStartPos, privacyLink.length + privacyEndPos)

    val annotated: AnnotatedString = builder.toAnnotatedString()
    val modifier: Modifier = Modifier.fillMaxWidth()
    val textStyle: TextStyle = AppTheme.typography.body
    val style3: TextStyle = textStyle.copy(color = AppTheme.colors.textPrimary)
    // Keyed on the strings and callbacks, so the handler is rebuilt whenever the text or either
    // callback changes.
    val onClick: (Int) -> Unit = remember(text, termsLink, onTermsClick, privacyLink, onPrivacyClick) {
        LinkClickHandler(
            text,
            termsLink,
            onTermsClick,
            privacyLink,
            onPrivacyClick
        )
    }
    // ClickableText reports the character offset of a tap, and LinkClickHandler compares that
    // offset with the link ranges.
    ClickableText(
        annotated,
        modifier,
        style3,
        onClick = onClick
    )
}
