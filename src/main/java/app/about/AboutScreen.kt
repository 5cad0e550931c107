/*
 * Renders the About screen as a stateless layout driven by a stateful wrapper. AboutScreen
 * collects the view model's version state and forwards each row tap to a view model method.
 * AboutContent only lays out the rows and reports taps through its lambdas. The version text
 * starts as the state's default and is redrawn whenever the view model updates the flow.
 */
package app.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import coupons.CouponContent
import app.autocomplete.CouponItem
import app.autocomplete.MenuItem
import app.autocomplete.TipHeader
import app.autocomplete.TipHeaderState
import app.text.formatTitle
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.AppTypography
import com.belronex.unitedtaxis.R

@Composable
fun AboutScreen(
    aboutViewModel: AboutViewModel
) {

    // collectAsState subscribes for as long as this composition lives, so the screen recomposes
    // each time versionState emits; until the view model's init coroutine finishes, appVersion is
    // the empty default.
    val state by aboutViewModel.versionState.collectAsState()

    // Each lambda calls the view model only when tapped, so AboutContent never holds the view
    // model and can be previewed with plain callbacks.
    AboutContent(
        appVersionInfo = state.appVersion,
        privacyPolicyClick = { aboutViewModel.onPrivacyPolicyClick() },
        appFeedbackClick = { aboutViewModel.onAppFeedbackClick() },
        termsAndConditionsClick = { aboutViewModel.onTermsAndConditionsClick() }
    )
}

@Composable
fun AboutContent(
    appVersionInfo: String,
    privacyPolicyClick: () -> Unit,
    appFeedbackClick: () -> Unit,
    termsAndConditionsClick: () -> Unit
) {
    // The outer column stacks the menu above the version text; the inner column takes the remaining
    // height so the version sits below it.
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) is available only inside the outer Column's scope; it makes this column
        // absorb all leftover height, pushing the version Text to the bottom edge even when the
        // rows are short.
        Column(modifier = Modifier.fillMaxWidth().weight(1f)) {

            Divider(color = AppTheme.colors.divider)

            // The privacy and terms titles pass through formatTitle, while the feedback row's
            // title below is shown as the raw string resource.
            MenuItem(
                modifier = Modifier
                    .padding(horizontal = AppDimens.screenPadding),
                label = {
                    CouponItem(
                        content = CouponContent(
                            title = formatTitle(stringResource(R.string.about_screen_button_privacyPolicy))
                        )
                    )
                },
                onClick = privacyPolicyClick
            )

            MenuItem(
                modifier = Modifier
                    .padding(horizontal = AppDimens.screenPadding),
                label = {
                    CouponItem(
                        content = CouponContent(
                            title = formatTitle(stringResource(R.string.terms_and_conditions))
                        )
                    )
                },
                onClick = termsAndConditionsClick
            )

            Divider(color = AppTheme.colors.divider)

            // Separates the two legal rows from the feedback section, whose header follows with no
            // subtitle.
            Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))

            TipHeader(
                selectedTip = TipHeaderState(
                    title = stringResource(R.string.give_feedback_menu_title),
                    subtitle = null
                ),
                textColor = AppTheme.textColors.secondary
            )

            Divider(color = AppTheme.colors.divider)

            // Start and end padding equal the horizontal padding of the rows above, which keeps
            // all three rows aligned.
            MenuItem(
                modifier = Modifier
                    .padding(
                        start = AppDimens.screenPadding,
                        end = AppDimens.screenPadding
                    ),
                label = {
                    CouponItem(
                        content = CouponContent(
                            title = stringResource(R.string.give_app_feedback_text),
                            subtitle = stringResource(R.string.give_app_feedback_subtitle),
                        )
                    )
                },
                onClick = appFeedbackClick
            )


            Divider(color = AppTheme.colors.divider)
        }

        // Sits outside the weighted column, so it takes only its own height plus bottom padding
        // and is drawn centred beneath all rows.
        Text(
            text = appVersionInfo,
            color = AppTheme.textColors.secondary,
            textAlign = TextAlign.Center,
            style = AppTypography.caption,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppDimens.screenPadding)
        )
    }
}

@Preview
@Composable
private fun AboutContentPreview() {
    // A fixed version string and no-op clicks let the layout render without a view model.
    AboutContent(
        appVersionInfo = "3.3.0 -3.3.0 (90)",
        privacyPolicyClick = { },
        appFeedbackClick = { },
        termsAndConditionsClick = { }
    )
}
