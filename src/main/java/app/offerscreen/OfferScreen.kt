/*
 * Renders the offer panel in Compose from an OfferViewModel's LiveData. OfferScreen turns each
 * stream into state and picks one of three views: a padded ThinDivider, OfferContent or
 * GenericError. OfferContent stacks the items, optional fleet list, selected offer, banner and
 * price rows, placing dividers by which are present, and ends with the book button.
 */
package app.offerscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import app.autocomplete.ButtonLabels
import app.autocomplete.ButtonWithHaptics
import app.autocomplete.GenericError
import app.autocomplete.ItemList
import app.autocomplete.Offer
import app.autocomplete.ThinDivider
import app.offeritems.OfferItemModel
import app.offeritems.PromoOption
import app.paymentmethods.PaymentMethodItemModel
import app.theme.AppTheme
import app.theme.AppDimens
import app.theme.LocalAppColors
import booking.ui.bookingCard
import booking.ui.fleetList
import com.belronex.unitedtaxis.R
import search.ActionButton
import search.ApplyButtonState
import search.InfoMessage

@Composable
internal fun OfferScreen(
    offerViewModel: OfferViewModel,
    onLayout: () -> Unit
) {
    // Both flags start as false, so until either stream emits, the when below falls through to
    // GenericError.
    val isLoading = offerViewModel.getTabTwoVisible().observeAsState(false)
    val hasError = offerViewModel.getTabZeroVisible().observeAsState(false)
    val recentItems = offerViewModel.offers.observeAsState(listOf())
    val paymentMethod = offerViewModel.selectedOfferModel.observeAsState()
    val methodList = offerViewModel.fleetItems.observeAsState(listOf())
    val promo = offerViewModel.infoBanner.observeAsState()
    val pricePme = offerViewModel.paymentMethod.observeAsState()
    // Placeholder button state (empty label, null, both flags false, a no-op action) used until
    // bookButtonState first emits.
    val buttonState = offerViewModel.bookButtonState.observeAsState(ApplyButtonState("", null, false, false, {}))

    // Carries no padding itself; it only invokes onLayout whenever the shown content's global
    // position may have changed, whichever branch is drawn.
    val padding = Modifier.onGloballyPositioned {
        onLayout()
    }

    AppTheme {
        // Branch order matters: when both flags are true the ThinDivider wins and the content is
        // not drawn.
        when {
            isLoading.value -> {
                ThinDivider(
                    padding.padding(
                        vertical = AppDimens.loadingPadding
                    )
                )
            }

            hasError.value -> {
                // The streams are nullable and the observeAsState defaults only cover the time
                // before the first value, so a posted null still arrives here: a null list becomes
                // empty and a null button state becomes the placeholder.
                OfferContent(
                    modifier = padding,
                    items = recentItems.value,
                    paymentMethods = methodList.value.orEmpty(),
                    paymentSelection = paymentMethod.value,
                    promotion = promo.value,
                    priceDetails = pricePme.value,
                    buttonState = buttonState.value ?: ApplyButtonState("", null, false, false, {})
                )
            }

            else -> {
                GenericError(padding)
            }
        }
    }

}

@Composable
fun OfferContent(
    modifier: Modifier = Modifier,
    items: List<ActionButton>,
    paymentMethods: List<PromoOption>,
    paymentSelection: OfferItemModel? = null,
    promotion: InfoMessage? = null,
    priceDetails: PaymentMethodItemModel? = null,
    buttonState: ApplyButtonState
) {
    Column(
        modifier = modifier.padding(
            bottom = AppDimens.contentPadding
        )
    ) {
        Spacer(modifier = Modifier.height(height = AppDimens.contentPadding))
        ItemList(modifier = Modifier.padding(horizontal = AppDimens.contentPadding), models = items)

        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.padding_default)))

        // The divider and fleet list appear only for two or more entries; a list of one, for
        // example, shows neither.
        if (paymentMethods.size > 1) {
            Divider(modifier = Modifier.padding(horizontal = AppDimens.contentPadding), color = LocalAppColors.current.divider)

            fleetList(modifier = Modifier.padding(vertical = AppDimens.listPadding), methods = paymentMethods)
        }

        paymentSelection?.let {
            Offer(offer = it, modifier = Modifier.padding(horizontal = AppDimens.contentPadding))
        }

        promotion?.let {
            // The divider before the banner is drawn only when no offer row sits above it; with a
            // selection, the banner follows the Offer directly.
            if (paymentSelection == null) {
                Divider(modifier = Modifier.padding(horizontal = AppDimens.contentPadding), color = LocalAppColors.current.divider)
            }
            bookingCard(
                modifier = Modifier.wrapContentHeight().padding(horizontal = AppDimens.contentPadding),
                promotion = it
            )
        }

        // Price rows always get their own divider, whatever was drawn above.
        priceDetails?.let {
            Divider(modifier = Modifier.padding(horizontal = AppDimens.contentPadding), color = LocalAppColors.current.divider)
            ButtonLabels(modifier = Modifier.padding(horizontal = AppDimens.contentPadding), priceDTO = it)
        }

        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.padding_xsmall)))
        // enabled is passed as true in every state, so this call never disables the button itself;
        // what it shows and does comes from buttonState.
        ButtonWithHaptics(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppDimens.contentPadding,
                ),
            buttonState = buttonState,
            enabled = true
        )
    }
}
