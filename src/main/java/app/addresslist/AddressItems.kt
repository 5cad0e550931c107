/*
 * Draws the address rows in a lazy column, choosing each row's layout by its type, plus a footer
 * button that exists only when a listener is given. Header rows carry just their title. Suggestion
 * rows stack a title over an optional subtitle, and they react to taps only when they hold an
 * onSelect action, so a row without one is shown but ignores taps.
 */
package app.addresslist

import address.AddressItem
import address.AddressItemHeaderModel
import address.AddressItemSuggestionModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import com.belronex.unitedtaxis.R
import selection.AddressSelectionListener

/** The address rows: headers as plain titles, suggestions as clickable title/subtitle rows. */
@Composable
fun AddressItems(modifier: Modifier = Modifier, addresses: List<AddressItem>) {
    LazyColumn(modifier = modifier) {
        // No key is given, so the lazy column tracks rows by their position in the list.
        items(addresses) { item ->
            when (item) {
                is AddressItemHeaderModel -> Text(
                    text = item.cell.title,
                    modifier = Modifier.padding(horizontal = AppDimens.contentPadding, vertical = AppDimens.dividerPadding)
                )
                is AddressItemSuggestionModel -> Column(
                    modifier = Modifier.fillMaxWidth()
                        .clickable(enabled = item.cell.onSelect != null) { item.cell.onSelect?.invoke() }
                        .padding(horizontal = AppDimens.contentPadding, vertical = AppDimens.dividerPadding)
                ) {
                    Text(text = item.cell.title)
                    // A null subtitle leaves out the second line entirely.
                    item.cell.subtitle?.let { Text(text = it) }
                }
            }
        }
    }
}

/** A button under the list that hands the choice to [onAddressSelected]; nothing without one. */
@Composable
fun AddressListFooter(modifier: Modifier = Modifier, onAddressSelected: AddressSelectionListener?) {
    // The null check also smart-casts the listener, so the click lambda can call it without a safe
    // call.
    if (onAddressSelected != null) {
        TextButton(modifier = modifier, onClick = { onAddressSelected.onAddressSelected() }) {
            Text(text = stringResource(id = R.string.addresses_screen_footer_select))
        }
    }
}
