/*
 * Draws the vehicle list screen from the view model's LiveData: a toolbar whose back arrow
 * requests dismissal, then either a generic error or the offers content. OffersContent stacks a
 * ThinDivider while loading or the current offer card, then a scrolling list of offers and a
 * confirm button. CurrentOfferCard shows the selected offer with its fee hidden. When the offer
 * has a fee, it adds a one-line fee message beneath. Each composable observes the LiveData it
 * needs itself.
 */
package app.booking.vehiclelist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.autocomplete.AppBarScreen
import app.autocomplete.GenericError
import app.autocomplete.ObservedPrimaryButton
import app.autocomplete.ThinDivider
import app.booking.offers.OfferItem
import app.booking.ui.BookingCard
import app.booking.ui.BookingDetails
import app.booking.ui.BookingItem
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.AppTypography
import toolbar.NavigationIcon
import com.belronex.unitedtaxis.R
import search.ButtonState
import search.TipScreenEvent

@Composable
fun VehicleListScreen(viewModel: VehicleListViewModel) {
    // observeAsState yields null until the LiveData holds a value, so the screen first shows only
    // the toolbar.
    val hasError = viewModel.hasError.observeAsState().value

    AppTheme {
        Column {
            Spacer(modifier = Modifier.height(AppDimens.itemSpacing))
            AppBarScreen(
                toolbar = TipScreenEvent(
                    title = AnnotatedString(stringResource(id = R.string.offers_screen_title)),
                    navigationIcon = NavigationIcon(
                        resId = R.drawable.ic_arrow_left,
                        onClick = { viewModel.requestDismiss() },
                    ),
                ),
            )
            // A null hasError falls to the else branch, which draws nothing below the toolbar.
            when (hasError) {
                false ->
                    OffersContent(
                        viewModel.selectedOfferItem,
                        viewModel.offerItems,
                        viewModel.isLoading,
                        viewModel.confirmButtonState,
                    )
                true -> GenericError()
                else -> Unit
            }
        }
    }
}

@Composable
fun OffersContent(
    currentOfferLiveData: LiveData<OfferItem?>,
    offersLiveData: LiveData<List<OfferItem>>,
    isLoadingLiveData: LiveData<Boolean>,
    offerConfirmLiveData: LiveData<ButtonState?>,
) {
    val offers = offersLiveData.observeAsState().value
    // Both values are null before their LiveData emits: a null list draws no rows, and a null
    // isLoading draws neither the divider nor the card.
    val isLoading = isLoadingLiveData.observeAsState().value

    Column(modifier = Modifier.padding(vertical = AppDimens.contentPadding)) {
        when (isLoading) {
            true ->
                ThinDivider(
                    modifier = Modifier
                        .padding(vertical = dimensionResource(id = R.dimen.padding_xsmall))
                        .align(Alignment.CenterHorizontally),
                )
            false -> CurrentOfferCard(currentOfferLiveData)
            else -> Unit
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_xxsmall)))
        // weight(1f) gives this list the height left after the card, spacer and button. The button
        // stays at the bottom, and the list scrolls within its own space.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            // Every row, including the last, is followed by a divider.
            offers?.forEach {
                BookingItem(Modifier.padding(horizontal = AppDimens.contentPadding), it)
                Divider(
                    modifier = Modifier.padding(horizontal = AppDimens.contentPadding),
                    color = AppColors.current.divider,
                )
            }
        }

        // The button observes offerConfirmLiveData itself instead of taking a value read here.
        ObservedPrimaryButton(
            liveData = offerConfirmLiveData,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.contentPadding),
        )
    }
}

@Composable
fun CurrentOfferCard(currentOfferLiveData: LiveData<OfferItem?>) {
    // Draws nothing until an item is posted to selectedOfferItem, which addCurrentOffer does once
    // it finds a matching offer.
    val currentOffer = currentOfferLiveData.observeAsState().value ?: return

    Column(
        modifier = Modifier
            .padding(horizontal = AppDimens.contentPadding)
            .background(color = AppColors.current.background, shape = AppShapes.card),
    ) {
        // The card itself never shows the fee; it is shown as a separate message below it.
        val noFeeCurrentOffer = currentOffer.copy(hasFee = false)
        // The card gets AppDimens.feeSpacing as its divider only when the fee message follows;
        // otherwise it gets null.
        BookingCard(
            modifier = Modifier.padding(end = 16.dp),
            bookingItem = noFeeCurrentOffer,
            details = BookingDetails(
                backgroundColor = Color.Transparent,
                textColor = AppColors.current.text,
            ),
            divider = if (currentOffer.hasFee) {
                AppDimens.feeSpacing
            } else {
                null
            },
        )

        // Checks the original item, because the copy given to the card always has hasFee set to
        // false.
        if (currentOffer.hasFee) {
            // Kept to one line with an ellipsis, so long text cannot make the card taller.
            Text(
                text = stringResource(id = R.string.booking_screen_booking_fee_message),
                modifier = Modifier.padding(
                    start = AppDimens.itemSpacing,
                    end = AppDimens.itemSpacing,
                    bottom = AppDimens.bottomSpacing,
                ),
                color = AppColors.current.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.caption,
            )
        }
    }
}
