/*
 * Shows address rows observed from LiveData through AddressItems. The list is empty until the
 * first value arrives.
 */
package app.ui.suggestions

import address.AddressItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import app.addresslist.AddressItems

/** The address search's list: suggestions, or the favourites and recent addresses under their headers. */
@Composable
fun AutocompleteSuggestions(modifier: Modifier = Modifier, items: LiveData<List<AddressItem>>) {
    val addresses by items.observeAsState(initial = emptyList())
    AddressItems(modifier, addresses)
}

/** AutocompleteSuggestions called in lowered form: defaults bit 1 = modifier left at its default. */
@Suppress("UNCHECKED_CAST")
fun AutocompleteSuggestions(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, items: LiveData<List<AddressItem>>) {
    // When defaults has its lowest bit set (for example defaults = 1), the passed modifier is
    // ignored and the plain Modifier is used. A null modifier also falls back to Modifier. The
    // content is then invoked with the given composer and 0 as its change flags.
    val content: @Composable () -> Unit = {
        AutocompleteSuggestions(if (defaults and 1 != 0) Modifier else modifier ?: Modifier, items)
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
