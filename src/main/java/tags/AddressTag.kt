/*
 * Defines the address tags as one singleton per source, each differing only in its string
 * resource. Padding, colour and text style are shared by all of them.
 */
package tags

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.belronex.unitedtaxis.R

/** A small framed label telling where an address came from. */
sealed class AddressTag(@StringRes private val textRes: Int) {
    /**
     * Built once per tag object, so every tag carries the same padding.
     */
    val modifier: Modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp)

    /**
     * The string is read during composition, so it follows the current locale.
     */
    @Composable
    fun text(): String = stringResource(textRes)

    /**
     * Every tag uses the theme's primary colour; only the text differs.
     */
    @Composable
    fun color(): Color = MaterialTheme.colors.primary

    @Composable
    fun textStyle(): TextStyle = MaterialTheme.typography.overline
}

/**
 * Each tag is an object, so tags compare by identity and can be matched in a when.
 */
object RecentTag : AddressTag(R.string.address_tag_recent)
object SavedTag : AddressTag(R.string.address_tag_saved)
object FavoriteTag : AddressTag(R.string.address_tag_favourite)
object PushTag : AddressTag(R.string.address_tag_push)
object ReferralTag : AddressTag(R.string.address_tag_referral)
object FlightTag : AddressTag(R.string.address_tag_flight)
