/*
 * Renders an item summary screen with Jetpack Compose. ItemContent turns a controller's LiveData
 * streams into Compose state and passes them to ItemScreen. ItemScreen lays out a badge, a title
 * and subtitle, a details column, a payment-method card that toggles an options panel, an optional
 * coupon box and an options list. The small composables such as TitleText, SubtitleText and
 * ItemDetails emit nothing for null input, so the screen shrinks when data is missing. The only
 * local state is the remembered showOptions flag; everything else is recomputed from parameters on
 * each recomposition, and the optional onComponentUpdated callback runs at the end of each pass
 * through ItemScreen's body.
 */
package app.items.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.autocomplete.CircleContainer
import app.autocomplete.LiveDataActionSheet
import app.compat.BookingStateHolder
import e2.D1
import j0.e
import j0.h
import strings.StringResolver
import app.autocomplete.RideCard
import coupons.CouponContent
import payment.PaymentMethod
import toolbar.NavigationIcon as IconContent
import app.paymentmethods.PaymentMethodItemModel
import app.theme.AppDimens
import app.theme.AppTheme
import coil.compose.AsyncImage

/**
 * Divider shown when [loading] is true.
 *
 * @param loading Whether the divider should be drawn.
 * @param modifier Modifier for the composable.
 */
@Composable
fun LoadingIndicator(
    loading: Boolean,
    modifier: Modifier = Modifier
) {
    // When loading is false nothing is emitted at all, so the divider takes no space in the layout
    // rather than being drawn invisibly.
    if (loading) {
        Divider(
            modifier = modifier,
            color = AppTheme.colors.border
        )
    }
}

/**
 * Item details section composable.
 *
 * @param itemDetails The details data or null.
 * @param modifier Modifier for the composable.
 */
@Composable
fun ItemDetails(
    itemDetails: DetailsData?,
    modifier: Modifier = Modifier
) {
    // A null details object emits no Row. Inside it each field is shown only when non-null, so an
    // object with every field null yields an empty Column.
    itemDetails?.let { data ->
        Row(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // spacedBy puts the gap only between children that are actually emitted, so skipped
            // fields leave no extra space.
            Column(
                verticalArrangement = Arrangement.spacedBy(AppDimens.detailsSpacing)
            ) {
                // Title and timestamp use the emphasis style and the other lines the regular one.
                // Every line is capped at one line and ends with an ellipsis when it is too long.
                data.title?.let { title ->
                    Text(
                        text = title,
                        color = AppTheme.colors.text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.emphasis.body
                    )
                }
                // Price must pass two checks, non-null and strictly positive. A price of 12 is
                // shown, while 0 or a negative value hides the line just as null does.
                data.price?.let { price ->
                    if (price > 0) {
                        Text(
                            text = price.toString(),
                            color = AppTheme.colors.text,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.regular.body
                        )
                    }
                }
                data.paymentMethod?.let { paymentMethod ->
                    Text(
                        text = paymentMethod,
                        color = AppTheme.colors.text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.regular.body
                    )
                }
                data.currency?.let { currency ->
                    Text(
                        text = currency,
                        color = AppTheme.colors.text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.regular.body
                    )
                }
                // The timestamp is already a string here and is shown as given, with no formatting
                // in this composable.
                data.timestamp?.let { timestamp ->
                    Text(
                        text = timestamp,
                        color = AppTheme.colors.text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.emphasis.body
                    )
                }
            }
        }
    }
}

/**
 * Collects the ViewModel's LiveData as Compose state and shows the [ItemScreen].
 *
 * @param viewModel The ViewModel providing the screen data.
 * @param onComponentUpdated Called after every composition of the screen.
 */
@Composable
fun ItemContent(
    viewModel: Controller,
    onComponentUpdated: () -> Unit
) {
    // Collect LiveData as Compose State
    val amountText by viewModel.amountText.observeAsState()
    // Like amountText, these values are null until each LiveData emits, and the nullable
    // parameters of ItemScreen treat null as nothing to show.
    val listTitle by viewModel.listTitle.observeAsState()
    val itemDetails by viewModel.itemDetails.observeAsState()
    val couponData by viewModel.couponData.observeAsState()
    // The options list is the only stream given a start value, an empty list, because ItemScreen
    // takes a non-null List.
    val bottomSheetOptions by viewModel.bottomSheetOptions.observeAsState(emptyList())
    val paymentMethodData by viewModel.paymentMethod.observeAsState()

    // Any emission from one of the six streams recomposes this call, so ItemScreen always receives
    // the latest value of each.
    AppTheme {
        // The method reference viewModel::onClick is the selection callback, so a chosen payment
        // method goes straight to the controller.
        ItemScreen(
            amountText = amountText,
            listTitle = listTitle,
            itemDetails = itemDetails,
            couponData = couponData,
            bottomSheetOptions = bottomSheetOptions,
            paymentMethodData = paymentMethodData,
            onBottomSheetSelection = viewModel::onClick,
            onComponentUpdated = onComponentUpdated
        )
    }
}

/**
 * Section title text component.
 *
 * @param text Text to display.
 * @param modifier Modifier for the component.
 */
@Composable
fun TitleText(
    text: String?,
    modifier: Modifier = Modifier
) {
    // A null text emits nothing. Otherwise the text fills the width and is cut with an ellipsis
    // after two lines; it differs from SubtitleText only in style.
    text?.let {
        Text(
            text = it,
            modifier = modifier.fillMaxWidth(),
            color = AppTheme.colors.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.emphasis.title
        )
    }
}

/**
 * Section subtitle text component.
 *
 * @param text Text to display.
 * @param modifier Modifier for the component.
 */
@Composable
fun SubtitleText(
    text: String?,
    modifier: Modifier = Modifier
) {
    // This mirrors TitleText: null gives no output, with at most two lines, but it uses the
    // regular body style.
    text?.let {
        Text(
            text = it,
            modifier = modifier.fillMaxWidth(),
            color = AppTheme.colors.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.regular.body
        )
    }
}

/**
 * Circle showing [value] surrounded by an indeterminate progress ring.
 *
 * @param value The number shown inside the circle, or null.
 */
@Composable
fun ProgressCircle(value: Int?) {
    // Box stacks its children in emission order, each later one over the earlier ones: the circle
    // with the number, then the canvas, then the spinning indicator, all centred and sized to
    // iconSize.
    Box(contentAlignment = Alignment.Center) {
        val size = AppDimens.iconSize
        CircleContainer.Content(size = size) {
            // A null value leaves the circle empty.
            value?.let { Text(text = it.toString()) }
        }
        val progressBackground = AppTheme.colors.progressBackground
        // Theme colours are read here in the composable body, because the Canvas draw lambda is
        // not a composable scope. The track colour is given 30 percent opacity.
        val trackColor = MaterialTheme.colors.h().copy(alpha = 0.3f)
        val strokeWidth = AppDimens.progressStrokeWidth
        Canvas(
            modifier = Modifier.size(size).padding(AppDimens.progressTrackPadding)
        ) {
            // The disc is filled first, then the ring is stroked on top with strokeWidth converted
            // to pixels by the draw scope's density.
            drawCircle(color = progressBackground)
            drawCircle(color = trackColor, style = Stroke(width = strokeWidth.toPx()))
        }
        // No progress value is passed, so the indicator is indeterminate. It uses the same stroke
        // width as the drawn track ring.
        CircularProgressIndicator(
            modifier = Modifier.size(size).padding(AppDimens.progressIndicatorPadding),
            color = MaterialTheme.colors.e(),
            strokeWidth = AppDimens.progressStrokeWidth
        )
    }
}

/**
 * Main content composable for the Item screen.
 *
 * @param amountText The title text.
 * @param listTitle The subtitle text.
 * @param itemDetails The details data for item details section.
 * @param couponData The coupon data (nullable).
 * @param bottomSheetOptions The list of options shown below the summary row.
 * @param paymentMethodData The payment method (nullable).
 * @param onBottomSheetSelection Callback when a payment method is selected.
 * @param onComponentUpdated Called after every composition of the screen.
 */
@Composable
fun ItemScreen(
    amountText: String?,
    listTitle: String?,
    itemDetails: DetailsData?,
    couponData: CouponContent?,
    bottomSheetOptions: List<Any?>,
    paymentMethodData: PaymentMethod?,
    onBottomSheetSelection: (PaymentMethod) -> Unit,
    onComponentUpdated: (() -> Unit)? = null
) {
    // The context is needed below by BookingStateHolder.displayName to build the payment-method
    // label.
    val context = LocalContext.current

    Column(
        modifier = Modifier.padding(AppDimens.screenPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f)
        ) {
            // The badge column sits on a pill-shaped background, because RoundedCornerShape(50)
            // rounds each corner by 50 percent. It holds the optional image and the animated
            // label.
            Column(
                modifier = Modifier
                    .background(BookingStateHolder.colors().badgeBackground, RoundedCornerShape(50))
                    .padding(AppDimens.contentSpacing),
                verticalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing)
            ) {
                // The image is loaded asynchronously by Coil only when a URL exists, and it is
                // clipped to a circle of icon size.
                if (itemDetails?.imageUrl != null) {
                    AsyncImage(
                        model = itemDetails.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.size(AppDimens.iconSize).clip(CircleShape)
                    )
                }
                // AnimatedContent animates between label values. When the label turns null, the
                // old text animates out and nothing replaces it.
                AnimatedContent(targetState = itemDetails?.label, label = "") { badgeLabel ->
                    badgeLabel?.let { Text(text = it) }
                }
            }

            // The gap after the badge appears only under the same conditions that fill the badge,
            // an image URL or a label.
            if (itemDetails?.imageUrl != null || itemDetails?.label != null) {
                Spacer(Modifier.width(AppDimens.badgeSpacing))
            }

            Column {
                TitleText(
                    text = amountText,
                )
                Spacer(Modifier.height(AppDimens.contentSpacing))
                SubtitleText(
                    text = listTitle,
                )
                // The divider is passed true here, so it is drawn on every composition, with
                // sectionSpacing above and below it.
                LoadingIndicator(true, modifier = Modifier.padding(vertical = AppDimens.sectionSpacing))

                ItemDetails(
                    itemDetails = itemDetails
                )
            }
        }
        Spacer(Modifier.height(AppDimens.sectionSpacing))

        Row(
            modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing)
        ) {
            // showOptions is remembered inside this Row, so it survives recomposition but resets
            // to false when the Row leaves composition. The panel starts closed.
            var showOptions by remember { mutableStateOf(false) }

            AnimatedVisibility(visible = showOptions) {
                if (paymentMethodData != null) {
                    Box(
                        modifier = Modifier.clickable {
                            showOptions = false
                            onBottomSheetSelection(paymentMethodData)
                        }
                    )
                }
            }

            // The card model is rebuilt on each recomposition, with the icon taken from
            // StringResolver.iconRes and the label from displayName. A null method gives a null
            // model, which both empties the card and disables the toggle.
            val paymentMethodItem = if (paymentMethodData != null) {
                val icon = IconContent(StringResolver.iconRes(paymentMethodData))
                val label = BookingStateHolder.displayName(paymentMethodData, context, false)
                PaymentMethodItemModel(
                    CouponContent(
                        title = label,
                        icon = icon
                    )
                )
            } else {
                null
            }

            // weight(1f) lets the card take the width left after the spacer and the coupon box.
            // The 60dp minimum height keeps it tall even when it is empty.
            Box(
                modifier = Modifier
                    .background(BookingStateHolder.colors().border, RoundedCornerShape(12.dp))
                    .border(1.dp, BookingStateHolder.colors().border, RoundedCornerShape(12.dp))
                    .clickable {
                        // Taps toggle the panel only when a model exists, so with no payment
                        // method the card ignores them.
                        if (paymentMethodItem != null) {
                            showOptions = !showOptions
                        }
                    }
                    .defaultMinSize(minHeight = 60.dp)
                    .weight(1f)
                    .padding(horizontal = AppDimens.contentSpacing),
                contentAlignment = Alignment.Center
            ) {
                // A change of payment method animates the old card out and the new one in; a null
                // model shows nothing.
                AnimatedContent(targetState = paymentMethodItem, label = "") { item ->
                    item?.let { RideCard(model = it, onClick = {}) }
                }
            }

            Spacer(Modifier.width(AppDimens.itemSpacing))

            // The coupon box is drawn only for non-null coupon data. Its minimum width is a third
            // of the screen width in dp, so a 360dp screen gives 120dp.
            couponData?.let { details ->
                val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
                Box(
                    modifier = Modifier
                        .background(BookingStateHolder.colors().border, RoundedCornerShape(12.dp))
                        .border(1.dp, BookingStateHolder.colors().border, RoundedCornerShape(12.dp))
                        .defaultMinSize(minWidth = (screenWidth / 3).dp, minHeight = 60.dp)
                        .clickable { }
                        .padding(horizontal = AppDimens.contentSpacing)
                ) {
                    val title = details.title
                    val subtitle = details.subtitle
                    // Title and subtitle are joined with no separator, and a null part counts as
                    // empty. For example, title "Save " and subtitle "10%" give "Save 10%".
                    val couponText = title.orEmpty() + subtitle.orEmpty()
                    // The subtitle part of the text gets its own font weight
                    val subtitleStart = if (subtitle != null) couponText.indexOf(subtitle) else 0
                    val textModifier = Modifier.align(Alignment.Center)
                    // The span runs from subtitleStart to the end of the text: in "Save 10%"
                    // indexOf returns 5, so the range is 5 to 8. With a null subtitle the start is
                    // 0 and the weight covers the whole title.
                    val annotatedText = AnnotatedString(
                        couponText,
                        listOf(
                            AnnotatedString.Range(
                                SpanStyle(fontWeight = FontWeight.D1),
                                subtitleStart,
                                couponText.length
                            )
                        )
                    )
                    // The text is centred inside the box by align, aligned to the start within its
                    // lines, and ellipsized after two lines.
                    val textStyle = BookingStateHolder.typography().regular.body
                    Text(
                        text = annotatedText,
                        modifier = textModifier,
                        color = BookingStateHolder.colors().text,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = textStyle
                    )
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(1f).padding(top = AppDimens.sectionSpacing)
        ) {
            // The options list is passed to LiveDataActionSheet.Options unchanged, as elements of
            // type Any?, inside a full-width row below the summary.
            LiveDataActionSheet.Options(
                Modifier.padding(horizontal = 0.dp),
                bottomSheetOptions,
                true
            )
        }
    }

    // Notifies the caller after every composition
    onComponentUpdated?.invoke()
}
