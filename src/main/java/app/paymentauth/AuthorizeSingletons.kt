/*
 * Holds the composable pieces of the authorization screen as fields of an object. The first builds
 * the sheet body. That body is an info banner with the warning message, then a spacer, then the
 * authorization text with its format substring in bold. The second renders the status footer. The
 * third draws the whole authorize screen with its default full-screen layout.
 */
package app.paymentauth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.autocomplete.MessageBanner
import app.model.CouponContent
import app.elnovia.StatusFooter
import app.search.MessageBannerModel
import app.search.MessageBannerType
import app.text.FormattedText
import app.theme.AppDimens
import app.theme.AppTheme
import com.belronex.unitedtaxis.R

internal object AuthorizeSingletons {

    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(AppDimens.contentPadding)) {
            val message = stringResource(R.string.elnoVia_screen_text_paymentAuthorization_warning_message)
            val format = stringResource(R.string.elnoVia_screen_text_paymentAuthorization_warning_message_format)
            val state = CouponContent(text = FormattedText(message, format = format))
            val warning = MessageBannerModel(state, MessageBannerType.Info)
            // The Int overload takes a percentage, so 50 rounds each corner to half the side and
            // gives a pill shape.
            val shape2 = RoundedCornerShape(50)
            MessageBanner(message = warning, shape = shape2, textStyle = AppTheme.typography.bodySmall)
            val message2 = stringResource(R.string.elnoVia_screen_text_paymentAuthorization)
            val format2 = stringResource(R.string.elnoVia_screen_text_paymentAuthorization_format)
            // The part of the text that matches the format string is shown in bold; a text without
            // it is shown plain.
            val start = message2.indexOf(format2)
            // Example: a 20-character message2 with a 6-character format2 found at index 10 gives
            // start 10 and end 16, so characters 10 to 15 are bold. When format2 is missing, start
            // is -1 and end is not used.
            val end = (format2.length + start).coerceAtMost(message2.length)
            // The range end is exclusive, and only one bold span is ever added.
            val desc = AnnotatedString(
                message2,
                if (start < 0) emptyList() else listOf(AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), start, end))
            )
            Spacer(Modifier.height(20.dp))
            Text(desc, style = AppTheme.typography.bodyMedium, color = AppTheme.colors.textColor)
        }
    }

    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        StatusFooter()
    }

    /**
     * Calls authorizeScreen without arguments, so it uses expanded = true and fills the screen.
     */
    @JvmField
    val `lambda-3`: @Composable () -> Unit = {
        authorizeScreen()
    }
}
