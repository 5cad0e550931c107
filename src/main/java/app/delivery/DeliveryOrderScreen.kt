/*
 * Renders the delivery order form from a DeliveryOrderViewModel in three layers.
 * DeliveryOrderScreen turns the view model's LiveData into Compose state and reads the four
 * address holders by value. DeliveryFormScaffold puts the form inside a toolbar screen along with
 * the flags and fare estimate. DeliveryFormContent lays out a scrolling column of address fields,
 * the schedule section, an optional payment row and the action button. Keyboard focus passes from
 * the stop field to the extra stop field and then to the button through shared FocusRequesters.
 */
package app.delivery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.autocomplete.ActionButton
import app.autocomplete.AddressField
import app.autocomplete.FocusableAddressField
import app.autocomplete.PaymentMethodRow
import app.autocomplete.ScreenWithToolbar
import app.autocomplete.TextActionButton
import app.paymentmethods.PaymentMethodItemModel
import app.theme.AppDimens
import app.theme.AppTheme
import com.belronex.unitedtaxis.R
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent

/**
 * Each LiveData is observed with a fixed initial value, so the first composition has data before
 * any emission arrives; driverInfo alone starts as null.
 */
@Composable
fun DeliveryOrderScreen(
    viewModel: DeliveryOrderViewModel
) {
    // All three boolean flags start false, and the third is what the scaffold receives as
    // dismissible.
    val tabVisible by viewModel.getTabZeroVisible().observeAsState(initial = false)
    val screenVisible by viewModel.getTabOneVisible().observeAsState(initial = false)
    val networkState by viewModel.getTabTwoVisible().observeAsState(initial = false)
    val tipScreenEvent by viewModel.fareEstimate.observeAsState(TipScreenEvent())
    // The address holders are read through value, not observeAsState, so the form gets whatever
    // each holds when this function composes.
    val pickup = viewModel.pickupPoint
    val dropoff = viewModel.dropoffPoint
    val stopPoint = viewModel.stopPoint
    val driverInfo by viewModel.driverInfo.observeAsState()
    val extraStop = viewModel.extraStopPoint
    val prebookState by viewModel.prebookTime.observeAsState(DeliveryScheduleModel(0))
    val pickupEnabled by viewModel.bookingDetails.observeAsState(ApplyButtonState(""))
    AppTheme {
        // State passes through unchanged, except that screenVisible arrives as visible and from
        // there becomes the toolbar's renewDialogState.
        DeliveryFormScaffold(
            enabled = tabVisible,
            visible = screenVisible,
            dismissible = networkState,
            fareEstimate = tipScreenEvent,
            pickupAddress = pickup.value,
            dropoffAddress = dropoff.value,
            stopAddress = stopPoint.value,
            routeInfo = driverInfo,
            extraStopAddress = extraStop.value,
            prebookTime = prebookState,
            bookingDetails = pickupEnabled
        )
    }
}

/**
 * Holds no state of its own: the three flags and the fare estimate go to ScreenWithToolbar, and
 * everything else goes to DeliveryFormContent inside its content slot.
 */
@Composable
fun DeliveryFormScaffold(
    enabled: Boolean,
    visible: Boolean,
    dismissible: Boolean,
    fareEstimate: TipScreenEvent,
    pickupAddress: CommentState,
    dropoffAddress: CommentState,
    stopAddress: CommentState,
    routeInfo: PaymentMethodItemModel?,
    extraStopAddress: CommentState,
    prebookTime: DeliveryScheduleModel,
    bookingDetails: ApplyButtonState
) {
    ScreenWithToolbar(
        modifier = Modifier.Companion.padding(top = AppDimens.itemSpacing),
        enabled = enabled,
        dismissible = dismissible,
        renewDialogState = visible,
        fareEstimate = fareEstimate,
        content = {
            DeliveryFormContent(
                pickupAddress = pickupAddress,
                dropoffAddress = dropoffAddress,
                stopAddress = stopAddress,
                extraStopAddress = extraStopAddress,
                routeInfo = routeInfo,
                prebookTime = prebookTime,
                bookingDetails = bookingDetails
            )
        }
    )
}

/**
 * The column scrolls vertically and is padded on the sides and bottom but not the top, so long
 * content scrolls instead of being cut off.
 */
@Composable
fun DeliveryFormContent(
    pickupAddress: CommentState,
    dropoffAddress: CommentState,
    stopAddress: CommentState,
    extraStopAddress: CommentState,
    routeInfo: PaymentMethodItemModel?,
    prebookTime: DeliveryScheduleModel,
    bookingDetails: ApplyButtonState
) {
    // Requesters chaining focus through the last two address fields to the action button.
    val dropoffRequester = remember { FocusRequester() }
    // remember keeps each requester across recompositions, so the focus links stay attached to the
    // same fields.
    val stopRequester = remember { FocusRequester() }
    val extraStopRequester = remember { FocusRequester() }
    Column(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                start = AppDimens.contentPadding,
                end = AppDimens.contentPadding,
                bottom = AppDimens.contentPadding
            )
    ) {
        // Pickup and dropoff use plain AddressField with no IME action or focus requester, so they
        // take no part in the focus chain.
        AddressField(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(bottom = AppDimens.itemSpacing),
            showSwap = true,
            addressState = pickupAddress
        )
        AddressField(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(bottom = AppDimens.itemSpacing),
            showSwap = true,
            addressState = dropoffAddress
        )
        // In the stop field, pressing Next moves focus to stopRequester, which is registered on
        // the extra stop field below.
        FocusableAddressField(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(bottom = AppDimens.itemSpacing),
            showSwap = true,
            addressState = stopAddress,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            focusRequester = dropoffRequester,
            nextFocusRequester = stopRequester
        )
        // In the extra stop field, Next moves focus to extraStopRequester, which the action button
        // registers, completing the chain from stop to extra stop to button.
        FocusableAddressField(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(bottom = AppDimens.itemSpacing),
            showSwap = true,
            addressState = extraStopAddress,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            focusRequester = stopRequester,
            nextFocusRequester = extraStopRequester
        )
        // Section spacing above and its own bottom spacing set the schedule block apart; when its
        // model is not visible, the section draws nothing, padding included.
        PrebookTimeSection(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(top = AppDimens.sectionSpacing, bottom = AppDimens.sectionBottomSpacing),
            prebookTime = prebookTime
        )
        // When routeInfo is null, as it is before driverInfo first emits, the divider and payment
        // row are skipped and the button follows the schedule section directly.
        if (routeInfo != null) {
            Divider(
                color = AppTheme.colors.divider
            )
            PaymentMethodRow(
                modifier = Modifier.Companion
                    .padding(top = AppDimens.sectionSpacing),
                routeInfo = routeInfo
            )
        }
        // focusTarget lets the button receive focus, and focusRequester ties it to
        // extraStopRequester, so Next on the extra stop field lands here.
        ActionButton(
            modifier = Modifier.Companion
                .padding(top = AppDimens.itemSpacing)
                .wrapContentHeight()
                .focusTarget()
                .focusRequester(extraStopRequester),
            buttonState = bookingDetails
        )
    }
}

/**
 * Shows the schedule state with a change button, or nothing at all when the model is hidden.
 */
@Composable
fun PrebookTimeSection(
    modifier: Modifier = Modifier,
    prebookTime: DeliveryScheduleModel
) {
    if (prebookTime.isVisible) {
        Column(
            modifier = modifier
        ) {
            // The caption appears only when a date is set, labelling the date shown below it.
            if (prebookTime.scheduledDate != null) {
                Text(
                    text = stringResource(R.string.delivery_form_prebook_state),
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.typography.caption
                )
            }
            // With scheduledDate null, only the ASAP line and the button appear; with a date set,
            // the caption, the date and the button all appear.
            val scheduleText: String = prebookTime.scheduledDate ?: stringResource(R.string.delivery_form_asap_state)
            Text(
                text = scheduleText,
                color = AppTheme.colors.primaryText,
                style = AppTheme.typography.body
            )
            // The button's content comes entirely from scheduleButton, drawn in caption style with
            // borders turned off.
            TextActionButton(
                modifier = Modifier.Companion.padding(top = AppDimens.itemSpacing),
                buttonState = prebookTime.scheduleButton,
                textStyle = AppTheme.typography.caption,
                borders = false
            )
        }
    }
}
