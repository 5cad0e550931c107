/*
 * Renders the pay-offer step of pairing. PayOfferScreen collects the view model's state flows and
 * turns each missing value into an empty string or null. It then passes plain values and click
 * callbacks to PayOfferContent. PayOfferContent builds a scrolling column with the driver and
 * vehicle card from DriverCarDetails, two read-only fields that act as buttons, an optional fare
 * row, the pay button and an explanation text. No state is held here, so every recomposition reads
 * the latest flow values and every tap is forwarded to the view model.
 */
package app.pairing.finalization

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belronex.passengerapp.presentation.base.ErrorDetail
import com.belronex.unitedtaxis.R
import app.autocomplete.PrimaryButton
import app.autocomplete.ScreenWithToolbar
import toolbar.NavigationIcon
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalAppColors
import search.ApplyButtonState
import search.TipScreenEvent

/**
 * Shows the driver photo as a square cropped to a circle. The aspect ratio is fixed at 1, so the
 * caller only sets one dimension (here the height) and the width follows. The placeholder drawable
 * is shown until Coil has loaded the image, and it stays if the URL is empty or fails to load.
 */
@Composable
fun DriverAvatar(imageUrl: String, modifier: Modifier = Modifier) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true).build(),
        contentDescription = null, modifier = modifier.aspectRatio(1f).clip(CircleShape),
        placeholder = painterResource(R.drawable.ic_driver_placeholder), contentScale = ContentScale.Crop)
}

@Composable
fun DriverCarDetails(
    modifier: Modifier = Modifier,
    driverAndCarDetails: String,
    plate: String,
    imageUrl: String,
    registrationPlate: String
) {
    val dim16dp = AppDimens.dim16dp
    val dim48dp = AppDimens.dim48dp

    // The card is clipped and bordered with the same medium shape, so the outline follows the
    // rounded corners; the padding is applied after the border so it lies inside it.
    Column(
        modifier = modifier
            .clip(AppTheme.shapes.medium)
            .border(1.dp, AppTheme.colors.border, AppTheme.shapes.medium)
            .padding(dim16dp)
    ) {
        // IntrinsicSize.Min gives the row the height of its tallest child, which is the text
        // column. That lets the avatar's fillMaxHeight match the two caption lines instead of
        // growing without bound.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights split the leftover width 1:9 between the avatar and the text, and the
            // avatar's size comes from the row height. For example, a 40dp-tall row gives a 40dp
            // circle, whatever weight it was given.
            DriverAvatar(imageUrl, modifier = Modifier.fillMaxHeight().weight(0.1f))
            Spacer(modifier = Modifier.width(dim16dp))
            Column(modifier = Modifier.weight(0.9f)) {
                // The title and the details text share the bold caption style. Only the title is
                // upper-cased, so the driver and car text keeps the case it was given.
                val cardTitle = stringResource(R.string.pair_pay_offer_driver_card_paired_input)
                Text(
                    text = cardTitle.uppercase(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bold.caption
                )
                Text(
                    text = driverAndCarDetails,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bold.caption
                )
            }
        }
        // The 48dp gaps on both sides of the divider separate the driver header from the plate
        // section.
        Spacer(modifier = Modifier.height(dim48dp))
        Divider()
        Spacer(modifier = Modifier.height(dim48dp))
        // The two columns have equal 0.5 weights, so plate and registration plate each take half
        // of the padded width and line up whatever their text lengths.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dim16dp)
        ) {
            Column(modifier = Modifier.weight(0.5f)) {
                Text(
                    text = stringResource(R.string.elnoVia_screen_plate_title).uppercase(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bold.caption
                )
                Text(
                    text = plate,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.regular.caption
                )
            }
            Column(modifier = Modifier.weight(0.5f)) {
                Text(
                    text = stringResource(R.string.elnoVia_screen_registration_plate_title).uppercase(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bold.caption
                )
                Text(
                    text = registrationPlate,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.regular.caption
                )
            }
        }
    }
}

@Composable
fun PayOfferScreen(viewModel: PairingFinalizationViewModel) {
    // Every flow is read with collectAsState and no initial value, which the compiler only accepts
    // for StateFlow sources. Their current values are therefore available on the first
    // composition.
    val screenState = viewModel.uiState.collectAsState()
    val driverState = viewModel.driverLiveData.collectAsState()
    val paymentState = viewModel.paymentSheetLiveData.collectAsState()
    val vehicleState = viewModel.vehicleLiveData.collectAsState()
    val destinationState = viewModel.destinationLiveData.collectAsState()

    val bookingLiveDataState = viewModel.bookingLiveData.collectAsState()

    val startidx = AppDimens.dim16dp

    // isTitle is true only when the UI state has content and that content is not an ErrorDetail.
    // Both a null state and an error state therefore set isLoading on the toolbar screen.
    val screenContent = screenState.value?.content
    val isTitle = screenContent != null && screenContent !is ErrorDetail

    // These flags are constants, so hasData and error are the same on every composition, whatever
    // the view model reports.
    val isVisibleAllButtons = true
    val isNoMainToolbar = false
    val bgColor = LocalAppColors.current.background

    ScreenWithToolbar(modifier = Modifier.padding(top = startidx),
        isLoading = !isTitle,
        hasData = isVisibleAllButtons,
        error = isNoMainToolbar,
        toolbar = TipScreenEvent(
            title = stringResource(R.string.pair_pay_offer_screen_title),
            navigationIcon = NavigationIcon(
                resId = R.drawable.ic_arrow_left,
                onClick = { viewModel.requestDismiss() }
            ),
        ),
        bg = bgColor,
        content = {

            val padding = AppDimens.dim16dp
            PayOfferContent(
                modifier = Modifier
                    .padding(
                        start = padding,
                        end = padding
                    ),

                driverAndCarDetails = driverState.value?.details?.toString() ?: "",

                plate = vehicleState.value?.plate?.value ?: "",
                registrationPlate = vehicleState.value?.registrationPlate?.value ?: "",
                imageUrl = driverState.value?.imageUrl ?: "",
                paymentMethod = paymentState.value?.cellModel?.title ?: "",
                paymentMethodIcon = paymentState.value?.cellModel?.icon?.resId,
                destination = destinationState.value ?: "",
                fare = bookingLiveDataState.value?.fare ?: "",

                onPaymentMethodClick = {
                    viewModel.onPaymentAction()
                },
                onDestinationClick = {
                    viewModel.onPaymentError()
                },
                onPayNowClick = {
                    viewModel.onRetry()
                })
        })
}

/**
 * Stateless layout: everything it shows comes from parameters, and each interaction is reported
 * through the three lambdas. It can therefore be previewed or tested without the view model.
 */
@Composable
fun PayOfferContent(
    modifier: Modifier = Modifier,
    driverAndCarDetails: String,
    imageUrl: String,
    plate: String,
    registrationPlate: String,
    paymentMethod: String,
    paymentMethodIcon: Int?,
    destination: String,
    fare: String,
    onPaymentMethodClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onPayNowClick: () -> Unit,
) {
    val dim24dp = AppDimens.dim24dp
    val dim16dp = AppDimens.dim16dp
    // The vertical scroll keeps the pay button and the explanation reachable on short screens or
    // with large fonts, because the content is stacked rather than weighted.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        // DriverCarDetails gets no modifier here, so the card takes its default width from its
        // content and the fillMaxWidth rows inside it.
        DriverCarDetails(
            driverAndCarDetails = driverAndCarDetails,
            plate = plate,
            imageUrl = imageUrl,
            registrationPlate = registrationPlate
        )

        Spacer(modifier = Modifier.height(dim24dp))

        // Read-only, disabled field that acts as a button
        TextField(
            value = destination,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onDestinationClick() },
            enabled = false,
            readOnly = true,
            label = { Text(text = stringResource(R.string.pair_pay_offer_destination_title)) },
            leadingIcon = { Icon(imageVector = Icons.Default.Place, contentDescription = null) },
            maxLines = 2,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = AppTheme.colors.textPrimary,
                disabledIndicatorColor = AppTheme.inputColors.disabled,
                disabledLeadingIconColor = AppTheme.inputColors.disabled,
                disabledLabelColor = AppTheme.inputColors.disabled
            )
        )

        Spacer(modifier = Modifier.height(dim24dp))

        // Same read-only pattern as the destination field, but kept to one line. The trailing
        // arrow uses the same disabled color as the other decorations.
        TextField(
            value = paymentMethod,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onPaymentMethodClick() },
            enabled = false,
            readOnly = true,
            label = { Text(text = stringResource(R.string.pair_pay_offer_payment_method_title)) },
            leadingIcon = {
                paymentMethodIcon?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null
                    )
                }
            },
            trailingIcon = { Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null) },
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = AppTheme.colors.textPrimary,
                disabledIndicatorColor = AppTheme.inputColors.disabled,
                disabledLeadingIconColor = AppTheme.inputColors.disabled,
                disabledTrailingIconColor = AppTheme.inputColors.disabled,
                disabledLabelColor = AppTheme.inputColors.disabled
            )
        )

        Spacer(modifier = Modifier.height(dim24dp))

        // The fare row is hidden for blank text. Because the screen passes "" when there is no
        // booking or no fare, a fare of "" or "  " shows no row, while "12.50" shows the label and
        // amount at opposite ends of the row.
        if (fare.isNotBlank()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(R.string.pair_pay_offer_estimated_fare),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bold.body
                )
                Text(text = fare, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bold.body)
            }
        }

        Spacer(modifier = Modifier.height(dim16dp))

        // Pay now is the only action shown as a button. Its label and click handler are wrapped in
        // an ApplyButtonState for PrimaryButton.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            buttonState = ApplyButtonState(
                text = stringResource(R.string.pair_pay_offer_pay_button),
                onClick = onPayNowClick
            )
        )

        Spacer(modifier = Modifier.height(dim24dp))

        // The explanation is always shown, whether or not a fare is present, in the secondary text
        // color below the button.
        Text(
            text = stringResource(R.string.pair_pay_destination_payment_explanation),
            color = AppTheme.textColors.secondary
        )
    }
}
