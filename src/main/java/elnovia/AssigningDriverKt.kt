/*
 * Composes the long-wait view of the assigning-driver screen. It shows a title, an info box whose
 * text is built from three string resources, an optional driver name, optional pickup and
 * destination address fields, and an optional full-width trip-details button. Each optional item
 * appears only when its argument is non-null or true. The spacers and the divider are always
 * drawn, so the layout keeps its gaps even when every optional item is missing. The function holds
 * no state and reports taps only through onTripDetailsClick.
 */
package elnovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.autocomplete.AddressField
import app.autocomplete.PrimaryButtonStyled
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.AppTypography
import com.belronex.unitedtaxis.R
import java.util.Locale
import location.LocationLabel
import search.ApplyButtonState

@Composable
internal fun assigningDriverContent(
    driverName: String?,
    driverPickupInfo: String?,
    driverDropoffInfo: String?,
    showTripDetailsButton: Boolean,
    onTripDetailsClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.assigning_driver_long_wait_title),
            color = AppTheme.colors.textEmphasis,
            style = AppTypography.title
        )


        Spacer(modifier = Modifier.height(AppDimens.contentSpacing))
        // Parts 1 and 3 stay plain and part 2 is bold, joined by single spaces. For example, parts
        // "A", "B" and "C" give "A B C" with only "B" bold.
        val pushNotification = buildAnnotatedString {
            append(stringResource(id = R.string.assigning_driver_long_wait_push_notification_info_1))
            append(" ")
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(id = R.string.assigning_driver_long_wait_push_notification_info_2))
            }
            append(" ")
            append(stringResource(id = R.string.assigning_driver_long_wait_push_notification_info_3))
        }
        // clip comes before background, so the fill takes the rounded corners. padding comes after
        // background, so the text is inset inside the coloured box instead of the box being inset.
        Text(
            text = pushNotification,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppDimens.cornerRadius))
                .background(AppTheme.infoBoxColors.background)
                .padding(AppDimens.contentSpacing),
            color = AppTheme.infoBoxColors.content
        )
        Spacer(modifier = Modifier.height(AppDimens.contentSpacing))

        // A null name skips only this text; the spacer below is still drawn.
        driverName?.let {
            Text(
                text = it,
                color = AppTheme.colors.textEmphasis,
                style = AppTypography.subtitle
            )
        }

        Spacer(modifier = Modifier.height(AppDimens.contentSpacing))
        driverPickupInfo?.let {
            // The hint is upper-cased with Locale.ROOT, so the result does not change with the
            // device language (for example, the Turkish dotted and dotless i).
            AddressField(
                label = LocationLabel(
                    hint = stringResource(id = R.string.pickup_address_title).uppercase(
                        Locale.ROOT
                    ), text = it
                )
            )
        }
        // The divider and its spacers do not depend on the addresses, so the divider shows even
        // when both addresses are null.
        Spacer(modifier = Modifier.height(AppDimens.contentSpacing))
        Divider()
        Spacer(modifier = Modifier.height(AppDimens.contentSpacing))
        driverDropoffInfo?.let {
            AddressField(
                label = LocationLabel(
                    hint = stringResource(id = R.string.destination_address_title).uppercase(Locale.ROOT),
                    text = it
                )
            )
        }
        Spacer(modifier = Modifier.height(AppDimens.contentSpacing))
        // The button is composed only when showTripDetailsButton is true. When it is false, no
        // click path to onTripDetailsClick exists.
        if (showTripDetailsButton) {
            PrimaryButtonStyled(
                modifier = Modifier.fillMaxWidth(),
                buttonState = ApplyButtonState(
                    text = stringResource(id = R.string.assigning_driver_trip_details_button),
                    onClick = onTripDetailsClick
                )
            )
        }
    }
}
