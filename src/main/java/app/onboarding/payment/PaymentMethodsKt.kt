/*
 * Renders the onboarding payment-method picker. PaymentMethodsScreen turns the view model's
 * LiveData into state and hands it to PaymentMethodsScaffold, which puts the shared title and
 * PaymentMethodsBody inside the toolbar. The body shows either a loading indicator or a
 * height-bounded lazy list whose rows come from PaymentMethodsListBuilder and PaymentMethodItem,
 * and it always ends with the action button. Because the scaffold takes plain values, the same
 * layout serves both live data and the fixed sample content.
 */
package app.onboarding.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.components.ActionButton
import app.components.ListRow
import app.components.ListRowContent
import app.components.LoadingIndicator
import app.listitem.ListItemData
import app.ui.toolbar.Toolbar
import app.theme.AppTheme
import app.theme.Dimens
import app.uimodel.ButtonState
import app.uimodel.TopBarState
import com.belronex.unitedtaxis.R

@Composable
fun PaymentMethodsScaffold(
    state: TopBarState,
    items: List<ListItemData>,
    actionButton: ButtonState,
    isActionButtonLoading: Boolean
) {
    // The title slot is always the shared title; the body lambda captures the arguments, so each
    // recomposition shows the current items and loading state.
    Toolbar(
        state,
        PaymentMethodsComposables.TitleComposable,
        { PaymentMethodsBody(actionButton, items, isActionButtonLoading) }
    )
}

@Composable
fun PaymentMethodsScreen(viewModel: OnboardingPaymentMethodViewModel) {
    // Each LiveData starts from a default until it emits: not loading, an empty top bar, no rows,
    // and a button with empty text whose click does nothing.
    val isActionButtonLoading by viewModel.isLoading.observeAsState(false)
    val state by viewModel.uiState.observeAsState(TopBarState())
    val items by viewModel.paymentOptionsLive.observeAsState(emptyList())
    val actionButton by viewModel.stepStateLive.observeAsState(
        ButtonState(text = "", isLoading = false, onClick = EmptyTextAction)
    )
    PaymentMethodsScaffold(
        state = state,
        items = items,
        actionButton = actionButton,
        isActionButtonLoading = isActionButtonLoading
    )
}

@Composable
fun PaymentMethodItem(
    item: ListItemData,
    modifier: Modifier = Modifier
) {
    // Copied to locals so the null checks below smart-cast inside the slot lambdas.
    val leadingIcon = item.leadingIcon
    val trailingIcon = item.trailingIcon
    // Descendants merge into one accessibility node carrying the item's description, so both icons
    // pass a null description. A missing icon passes a null slot. Leading icons keep their own
    // colours through the Unspecified tint, while the trailing icon takes the secondary icon
    // colour.
    ListRow(
        modifier.then(
            Modifier.semantics(mergeDescendants = true, properties = ContentDescriptionSemantics(item))
        ),
        if (leadingIcon != null) {
            { iconModifier: Modifier ->
                Icon(
                    painter = painterResource(leadingIcon.iconRes),
                    contentDescription = null,
                    modifier = iconModifier.size(Dimens.iconSize),
                    tint = Color.Unspecified
                )
            }
        } else null,
        { contentModifier: Modifier ->
            ListRowContent(contentModifier.padding(horizontal = Dimens.spacingLarge), item)
        },
        if (trailingIcon != null) {
            { iconModifier: Modifier ->
                Icon(
                    painter = painterResource(trailingIcon.iconRes),
                    contentDescription = null,
                    modifier = iconModifier,
                    tint = AppTheme.colors.iconSecondary
                )
            }
        } else null,
        onClick = item.onClick
    )
}

@Composable
fun PaymentMethodsBody(
    actionButton: ButtonState,
    items: List<ListItemData>,
    isActionButtonLoading: Boolean
) {
    Column(
        modifier = Modifier.padding(top = Dimens.spacingMedium, bottom = Dimens.spacingXLarge)
    ) {
        // When loading, the indicator replaces the list entirely; the spacer and action button
        // below are shown in both cases.
        if (isActionButtonLoading) {
            LoadingIndicator(
                Modifier
                    .padding(top = Dimens.spacingSmall, bottom = Dimens.spacingXXLarge)
                    .align(Alignment.CenterHorizontally)
            )
        } else {
            // Height stays between the min and max dimens: a few rows still take up the minimum,
            // and rows past the maximum scroll inside the list.
            LazyColumn(
                modifier = Modifier.heightIn(
                    min = Dimens.paymentListMinHeight,
                    max = Dimens.paymentListMaxHeight
                ),
                content = PaymentMethodsListBuilder(items)
            )
        }
        Spacer(modifier = Modifier.height(Dimens.spacingSmall))
        // Full-width button in the primary colour, drawn from the state passed in; its own
        // isLoading field is separate from isActionButtonLoading.
        ActionButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingXLarge),
            actionButton,
            AppTheme.colors.primary
        )
    }
}

@Composable
fun PaymentMethodsTitle() {
    Text(
        text = stringResource(R.string.onboarding_payment_methods_screen_title),
        style = AppTheme.typography.headline,
        color = AppTheme.colors.titleText
    )
}
