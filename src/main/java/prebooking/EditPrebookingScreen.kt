/*
 * Builds the Compose UI for editing a prebooking from an EditPrebookingBaseViewModel.
 * EditPrebookingScreen turns the view model's LiveData streams into Compose state and passes them
 * down to PrebookingSection, which shows a toolbar screen holding a scrollable detail column
 * (PrebookingDetails) above two full-width buttons (PrebookingInfoRow). Data only flows down as
 * parameters; the one callback passed upward is onSelect, used by the payment selector. Local UI
 * state, namely whether the payment selector is open and whether the notice has been scrolled into
 * view, lives in remembered state inside PrebookingDetails.
 */
package prebooking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.autocomplete.ActionableText
import app.autocomplete.AutocompleteHeader
import app.autocomplete.AutocompletePaymentItem
import app.autocomplete.ClickableModelButton
import app.autocomplete.PrimaryButton
import app.autocomplete.ScreenWithToolbar
import app.autocomplete.SecondaryButton
import app.paymentmethods.PaymentMethodItemModel
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.AppTypography
import booking.ui.bookingHeader
import coupons.CouponContent
import com.belronex.unitedtaxis.R
import flight.FlightInfoState as FlightDetails
import kotlinx.coroutines.launch
import payment.PaymentMethod as PaymentMethodItem
import payment.display.displayName
import payment.display.iconRes
import search.ApplyButtonState
import search.CommentState
import app.search.MessageBannerModel
import search.AddressSection
import search.TipScreenEvent
import toolbar.NavigationIcon
import vehicle.VehicleOfferState as VehicleType

/**
 * Each LiveData is read with observeAsState, so any new value recomposes the screen. Until the
 * first value arrives the defaults apply: false for the three flags, a new TipScreenEvent and
 * CommentState, an empty list, and a placeholder ApplyButtonState with empty text, null, two false
 * flags and a no-op lambda.
 */
@Composable
fun EditPrebookingScreen(
    viewModel: EditPrebookingBaseViewModel,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null
) {
    // The flags are routed by position: tabTwoVisibility becomes isLoading, tabZeroVisibility
    // becomes showHeader (passed on as hasData), and tabOneVisibility becomes showFooter (passed
    // on as error).
    val tabTwoVisibility by viewModel.tabTwoVisibility.observeAsState(false)
    val tabZeroVisibility by viewModel.tabZeroVisibility.observeAsState(false)
    val tabOneVisibility by viewModel.tabOneVisibility.observeAsState(false)
    val toolbarState by viewModel.toolbarState.observeAsState(TipScreenEvent())
    val paymentMethodState by viewModel.paymentMethodState.observeAsState()
    val bannerState by viewModel.bannerState.observeAsState()
    val dateTimeSection by viewModel.dateTimeSection.observeAsState(CommentState())
    val addressSections by viewModel.addressSections.observeAsState(emptyList())
    val flightInfoState by viewModel.flightInfoState.observeAsState()
    val vehicleOfferState by viewModel.vehicleOfferState.observeAsState()
    val noticeText by viewModel.noticeText.observeAsState()
    // fareTextState ends up as the PrimaryButton's state and ctaState as the SecondaryButton's,
    // via leadingIcon and trailingIcon.
    val fareTextState by viewModel.fareTextState.observeAsState(ApplyButtonState("", null, false, false, {}))
    val ctaState by viewModel.ctaState.observeAsState(ApplyButtonState("", null, false, false, {}))

    AppTheme {
        // Parameter names do not match the sources one to one: bannerState is passed as flightInfo
        // and drawn as a message button, flightInfoState is passed as fareInfo and drawn under the
        // flight details header, and noticeText is passed as title.
        PrebookingSection(
            modifier = modifier,
            onBack = onBack,
            isLoading = tabTwoVisibility,
            showHeader = tabZeroVisibility,
            showFooter = tabOneVisibility,
            toolbar = toolbarState,
            paymentMethod = paymentMethodState,
            flightInfo = bannerState,
            comment = dateTimeSection ?: CommentState(),
            fleets = addressSections,
            fareInfo = flightInfoState,
            vehicleType = vehicleOfferState,
            title = noticeText,
            leadingIcon = fareTextState,
            trailingIcon = ctaState,
            onSelect = ValidationResultHandler(viewModel)
        )
    }
}

/**
 * Stateless layout: every value it shows comes in as a parameter, so it can be composed with fixed
 * values and no view model.
 */
@Composable
fun PrebookingSection(
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    isLoading: Boolean,
    showHeader: Boolean,
    showFooter: Boolean,
    toolbar: TipScreenEvent,
    paymentMethod: PaymentMethodItem?,
    flightInfo: MessageBannerModel?,
    comment: CommentState,
    fleets: List<AddressSection>,
    fareInfo: FlightDetails?,
    vehicleType: VehicleType?,
    title: String?,
    leadingIcon: ApplyButtonState?,
    trailingIcon: ApplyButtonState?,
    onSelect: (PaymentMethodItem) -> Unit
) {
    // Inside the screen's content the detail column is emitted first and the button pair second.
    ScreenWithToolbar(
        modifier = modifier,
        isLoading = isLoading,
        hasData = showHeader,
        error = showFooter,
        toolbar = toolbar
    ) {
        PrebookingDetails(
            paymentMethod = paymentMethod,
            flightInfo = flightInfo,
            comment = comment,
            fleets = fleets,
            fareInfo = fareInfo,
            vehicleType = vehicleType,
            title = title,
            onSelect = onSelect
        )
        PrebookingInfoRow(
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon
        )
    }
    // Invoked on every composition of this section
    onBack?.invoke()
}

/**
 * Stacks the two buttons with sectionSpacing between them. Null states are handed to the buttons
 * unchanged.
 */
@Composable
fun PrebookingInfoRow(
    modifier: Modifier = Modifier,
    leadingIcon: ApplyButtonState?,
    trailingIcon: ApplyButtonState?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppDimens.sectionSpacing)
    ) {
        // Only the primary button gets explicit colors, onPrimary text on the primary background;
        // the secondary button keeps its own defaults.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            state = leadingIcon,
            textColor = AppColors.current.onPrimary,
            backgroundColor = AppColors.primary
        )
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            state = trailingIcon
        )
    }
}

/**
 * Sections appear in a fixed order: comment, each address section, flight details, payment method,
 * banner, vehicle type, and notice last. Every section after the address list is drawn only when
 * its value is non-null, and an empty fleets list draws no address rows.
 */
@Composable
fun PrebookingDetails(
    modifier: Modifier = Modifier,
    paymentMethod: PaymentMethodItem?,
    flightInfo: MessageBannerModel?,
    comment: CommentState,
    fleets: List<AddressSection>,
    fareInfo: FlightDetails?,
    vehicleType: VehicleType?,
    title: String?,
    onSelect: (PaymentMethodItem) -> Unit
) {
    // The coroutine scope and scroll state are shared with the notice below, which scrolls this
    // same column. The context is needed by displayName.
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    Column(modifier = modifier.verticalScroll(scrollState)) {
        ActionableText(Modifier.padding(bottom = AppDimens.sectionSpacing), true, state = comment)
        // Each AddressSection gives one row, using its item as the state and its actionIcon as the
        // label.
        fleets.forEach { fleet ->
            ActionableText(
                Modifier.padding(bottom = AppDimens.sectionSpacing), true,
                state = fleet.item, label = fleet.actionIcon
            )
        }
        // String.uppercase() is locale-invariant, so the header text is uppercased the same way in
        // every locale. The same applies to the other two headers.
        fareInfo?.let { info ->
            Text(
                text = stringResource(R.string.generic_header_flight_details).uppercase(),
                modifier = Modifier.padding(bottom = AppDimens.headerSpacing),
                color = AppColors.text, style = AppTypography.textStyles.sectionHeader
            )
            Divider(color = AppColors.divider)
            AutocompleteHeader(
                Modifier.padding(top = AppDimens.contentSpacing, bottom = AppDimens.headerSpacing),
                info
            )
        }
        paymentMethod?.let {
            Text(
                text = stringResource(R.string.generic_header_payment_method).uppercase(),
                modifier = Modifier.padding(bottom = AppDimens.headerSpacing),
                color = AppColors.text, style = AppTypography.textStyles.sectionHeader
            )
            Divider(color = AppColors.divider)
            // Because this remember sits inside the let block, the flag is dropped when
            // paymentMethod becomes null. When a method appears again, the selector starts closed.
            val paymentSelectorVisible = remember { mutableStateOf(false) }
            // The selector is placed above the summary box and animates in and out. It gets the
            // MutableState itself rather than its value, so it can both read and change whether it
            // is shown.
            AnimatedVisibility(visible = paymentSelectorVisible.value) {
                PaymentSelectorAnimatedContent(
                    bookingPaymentMethod = it,
                    showPaymentSelector = paymentSelectorVisible,
                    onSelected = onSelect
                )
            }
            // Tapping the box flips the flag. For example, false becomes true and opens the
            // selector, and a second tap sets it back to false and hides it.
            Box(
                modifier = Modifier
                    .padding(vertical = AppDimens.headerSpacing)
                    .background(AppColors.divider, AppShapes.small)
                    .border(1.dp, AppColors.divider, AppShapes.small)
                    .clickable { paymentSelectorVisible.value = !paymentSelectorVisible.value }
            ) {
                // The summary cell is rebuilt from the current method's icon resource and display
                // name, so it follows whatever payment method the view model supplies.
                val icon = NavigationIcon(it.iconRes())
                val cell = CouponContent(title = it.displayName(context, false), icon = icon)
                AutocompletePaymentItem(
                    modifier = Modifier,
                    item = PaymentMethodItemModel(cell)
                )
            }
        }
        flightInfo?.let {
            ClickableModelButton(Modifier.padding(bottom = AppDimens.sectionSpacing), message = it, 2)
        }
        vehicleType?.let {
            Text(
                text = stringResource(R.string.generic_header_vehicle_type).uppercase(),
                modifier = Modifier.padding(bottom = AppDimens.headerSpacing),
                color = AppColors.text, style = AppTypography.textStyles.sectionHeader
            )
            Divider(color = AppColors.divider)
            bookingHeader(vehicleType = it)
        }
        title?.let {
            // The flag is keyed by the notice text. If the text changes from one string to
            // another, remember creates a new false flag, which allows one more automatic scroll.
            val scrolledToNotice = remember(title) { mutableStateOf(false) }
            Text(
                text = title, color = AppColors.primary,
                style = AppTypography.textStyles.notice,
                modifier = Modifier.onGloballyPositioned {
                    // onGloballyPositioned runs after every layout pass of the notice; the first
                    // pass for each notice text animates the column to its bottom to bring the
                    // notice into view. The scroll needs a coroutine because animateScrollTo suspends.
                    if (!scrolledToNotice.value) {
                        // The flag is set before the scroll is launched. Layout passes that happen
                        // during the animation then see true and do not start more scrolls.
                        scrolledToNotice.value = true
                        // maxValue is read when the coroutine runs. Scrolling to the bottom
                        // reveals the notice because it is the last child of the column.
                        coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                    }
                }
            )
        }
    }
}
