/*
 * Composes the pickup page's pieces: the banner's title and subtitle in a padded column, and a
 * tappable list of addresses.
 */
package app.pickup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.belronex.core.domain.model.address.DomainAddress
import search.TipScreenEvent

/** The top of the pickup page: a title and its text (the page's banner). */
@Composable
fun BottomSheetContent(tipScreenEvent: TipScreenEvent) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Title and subtitle each get a row only when non-null, and are shown through toString.
        tipScreenEvent.title?.let { Text(it.toString(), style = AppTheme.typography.title, color = AppTheme.colors.textColor) }
        tipScreenEvent.subtitle?.let { Text(it.toString(), style = AppTheme.typography.body, color = AppTheme.colors.textColor) }
    }
}

/** Addresses as rows of their descriptions; a tapped row runs [onSelected]. */
@Composable
fun AddressList(addresses: List<DomainAddress>, onSelected: (DomainAddress) -> Unit = {}) {
    // An empty list gives an empty column.
    Column(Modifier.fillMaxWidth()) {
        // One row per address, in list order. A null description shows an empty row that can still
        // be tapped. Because clickable comes before padding, the 16 dp padding is part of the tap
        // area.
        addresses.forEach { address ->
            Text(address.description.orEmpty(), Modifier.fillMaxWidth().clickable { onSelected(address) }.padding(16.dp),
                style = AppTheme.typography.body, color = AppTheme.colors.textColor)
        }
    }
}
