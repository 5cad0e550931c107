/*
 * Shows a dialog pinned to the bottom of the screen for a booked ride. It holds a pickup message,
 * payment details and two actions: cancel and call driver. CancelRideDialog is the public entry;
 * it opens a full-width Dialog, places a Surface with rounded top corners at the bottom, and
 * passes every argument down to ElnoViaContent. That content stacks a close button, the scrollable
 * DriverInfoCard and CancelRideButtons in one column. No state is kept here: clicks go straight to
 * the caller's lambdas, and both the close icon and a dialog dismiss request call the same
 * onDismiss.
 */
package elnovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.j1_2
import com.belronex.unitedtaxis.R
import app.autocomplete.ItemList
import app.autocomplete.PaymentContent
import app.autocomplete.PaymentDetail
import search.ActionButton
import search.ActionButtonStyle
import app.theme.AppDimens
import app.theme.AppTheme
import kotlinx.collections.immutable.persistentListOf
import kr.BookingsDetailsModel
import l1.c_2
import oo.FeeExplanation

/**
 * Lays out the dialog body from top to bottom: a close icon at the right edge, the info card, a
 * fixed gap, then the action buttons. The incoming modifier is wrapped by c_2.j before
 * fillMaxWidth is added; CancelRideDialog leaves it at the default.
 */
@Composable
private fun ElnoViaContent(
    modifier: Modifier = Modifier,
    pickupTime: String?,
    bookingsDetails: BookingsDetailsModel?,
    paymentDetailList: List<PaymentDetail>?,
    fareDetailedExplanation: List<FeeExplanation>?,
    onCancelClick: () -> Unit,
    onCallDriverClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    Column(modifier = c_2.j(modifier).fillMaxWidth()) {
        IconButton(
            onClick = onDismissClick,
            modifier = Modifier.align(Alignment.End)
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }

        // The card gets the same nullable data, and each piece is drawn only when it is present.
        DriverInfoCard(
            modifier = j1_2.B(Modifier.fillMaxWidth(1f)),
            pickupTime = pickupTime,
            bookingsDetails = bookingsDetails,
            paymentDetailList = paymentDetailList,
            fareDetailedExplanation = fareDetailedExplanation
        )
        Spacer(modifier = Modifier.height(AppDimens.contentSpacing))
        CancelRideButtons(
            onCancelClick = onCancelClick,
            onCallDriverClick = onCallDriverClick
        )
    }
}

/**
 * The message argument is passed on as pickupTime, so whatever text the caller supplies becomes
 * the card's headline.
 */
@Composable
fun CancelRideDialog(
    message: String?,
    bookingsDetails: BookingsDetailsModel?,
    paymentDetailList: List<PaymentDetail>?,
    fareDetailedExplanation: List<FeeExplanation>?,
    onCancelClick: () -> Unit,
    onCallDriverClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // With usePlatformDefaultWidth set to false, the content can span the full screen width
    // instead of the platform's narrower default dialog width. onDismissRequest fires on a back
    // press or a tap outside the content.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Content sits at the bottom of the screen with rounded top corners
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Only the top corners are rounded because the bottom edge meets the screen edge.
            Surface(
                modifier = Modifier,
                shape = RoundedCornerShape(topStart = AppDimens.cornerRadius, topEnd = AppDimens.cornerRadius)
            ) {
                ElnoViaContent(
                    pickupTime = message,
                    bookingsDetails = bookingsDetails,
                    paymentDetailList = paymentDetailList,
                    fareDetailedExplanation = fareDetailedExplanation,
                    onCancelClick = onCancelClick,
                    onCallDriverClick = onCallDriverClick,
                    onDismissClick = onDismiss
                )
            }
        }
    }
}

@Composable
private fun DriverInfoCard(
    modifier: Modifier = Modifier,
    pickupTime: String?,
    bookingsDetails: BookingsDetailsModel?,
    paymentDetailList: List<PaymentDetail>?,
    fareDetailedExplanation: List<FeeExplanation>?
) {
    // The vertical scroll state is remembered across recompositions, so the scroll position
    // survives data updates.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        // When pickupTime is null no headline is drawn, but the spacer below is still added, which
        // leaves a gap at the top.
        pickupTime?.let {
                Text(
                    text = it,
                    style = AppTheme.typography.headlineSmall,
                    color = MaterialTheme.colors.d()
                )
            }

        Spacer(modifier = Modifier.height(AppDimens.contentSpacing))
        // PaymentContent takes a non-null model, so a null bookingsDetails hides the whole payment
        // section even if the two lists are present. The lists themselves are passed through as
        // nullable.
        bookingsDetails?.let {
            PaymentContent(
                bookingsDetailsModel = it,
                paymentDetailList = paymentDetailList,
                fareDetailedExplanation = fareDetailedExplanation
            )
        }
    }
}

@Composable
private fun CancelRideButtons(
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit,
    onCallDriverClick: () -> Unit
) {
    // Both buttons use a default ActionButtonStyle; only the icon, label and callback differ.
    val cancelButton = ActionButton(
        icon = R.drawable.ic_cancel,
        text = stringResource(R.string.elnoVia_screen_button_cancel),
        style = ActionButtonStyle(),
        onClick = onCancelClick
    )
    val callDriverButton = ActionButton(
        icon = R.drawable.ic_driver_call,
        text = stringResource(R.string.elnoVia_screen_call_driver_button),
        style = ActionButtonStyle(),
        onClick = onCallDriverClick
    )

    // The list order is the display order: cancel first, then call driver. persistentListOf builds
    // an immutable list for ItemList.
    val listOfButtons = persistentListOf(cancelButton, callDriverButton)

    ItemList(
        modifier = modifier,
        actionButtons = listOfButtons,
        topPadding = true
    )
}
