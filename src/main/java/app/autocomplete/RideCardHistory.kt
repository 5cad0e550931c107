package app.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import results.AutocompletionResultItem
import search.HistoryItem

/** A history row as a ride card: the pickup date and time as headline, the price beside it, then the route. */
@Composable
fun RideCard(modifier: Modifier = Modifier, item: HistoryItem) = RideCard(
    modifier,
    AutocompletionResultItem(
        item.pickupAddress, item.dropoffAddress, item.stops, "${item.pickupDate} ${item.pickupTime}".trim(),
        trailingDetail = item.price
    )
)
