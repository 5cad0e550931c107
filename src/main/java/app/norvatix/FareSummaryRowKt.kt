/*
 * Lays out one fare line: an optional icon and a label grouped at the start, the amount pushed to
 * the end, and, when payment info is given, a centred caption underneath. Which parts appear is
 * decided only by the nullable icon and paymentInfo parameters.
 */
package app.norvatix

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.belronex.unitedtaxis.R

import e2.b0_2
import e2.D1

import theme.Dimens

import app.theme.AppTheme

@Composable
fun FareSummaryRow(
    @DrawableRes icon: Int?,
    text: String,
    amount: String,
    paymentInfo: String?
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null icon drops only the image; the spacer below still renders, so the label
                // stays indented by Dimens.spacing either way.
                if (icon != null) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = "",
                        modifier = Modifier.size(32.dp)
                    )
                }
                Spacer(modifier = Modifier.size(Dimens.spacing))
                Text(
                    text = text,
                    style = AppTheme.typography.primary.body,
                    color = AppTheme.colors.textPrimary
                )
            }
            // SpaceBetween on the outer row places this amount at the far end, whatever the
            // label's width.
            Text(
                text = amount,
                style = AppTheme.typography.primary.body,
                color = AppTheme.colors.textPrimary
            )
        }
        // A null paymentInfo removes both the spacer and the caption; an empty string still shows
        // the prefix.
        if (paymentInfo != null) {
            Spacer(modifier = Modifier.height(Dimens.spacing))
            Text(
                text = buildAnnotatedString {
                    // Only the text inside withStyle gets the weight: the localized prefix and the
                    // space stay plain, so with a prefix of "Paid with" and paymentInfo "Card"
                    // only "Card" is styled.
                    append(stringResource(R.string.ride_summary_payment_info))
                    append(" ")
                    withStyle(SpanStyle(fontWeight = b0_2.D1)) {
                        append(paymentInfo)
                    }
                },
                style = AppTheme.typography.primary.caption,
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center
            )
        }
    }
}
