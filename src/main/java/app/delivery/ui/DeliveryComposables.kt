/*
 * Renders a screen of delivery fields driven by a CustomFieldsViewModel. CustomFieldsScreen turns
 * the view model's LiveData into Compose state, using defaults until the first emission, and
 * passes it through CustomFieldsContent into a ScreenWithToolbar whose body is ItemList. ItemList
 * makes one FocusRequester per item and gives each item its own requester plus the next item's, so
 * focus can move forward down the list. Row items become a PickupAddressEditor and card items a
 * PickupAddressContent, both elevated with the same padding and defaults.
 */
package app.delivery.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.autocomplete.PickupAddressContent
import app.autocomplete.PickupAddressEditor
import app.autocomplete.ScreenWithToolbar
import app.theme.AppDimens
import app.theme.AppTheme
import g0.s0_2
import g0.t0_2
import search.DeliveryCardItem
import search.DeliveryItem
import search.DeliveryRowItem
import search.TipScreenEvent

@Composable
internal fun ItemList(items: List<DeliveryItem>) {
  // One focus requester per item, so each item can hand focus on to the next one
  val itemStates = ArrayList<FocusRequester>()
  // Requesters are remembered by call position, so while the list size stays the same each index
  // keeps the same requester across recompositions.
  repeat(items.size) {
    itemStates.add(remember { FocusRequester() })
  }
  LazyColumn(
    modifier = Modifier.padding(start = AppDimens.padding, end = AppDimens.padding, bottom = AppDimens.padding),
    verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing)
  ) {
    itemsIndexed(items) { index, item ->
      val labelState: FocusRequester = itemStates.get(index)
      // For the last item index + 1 is out of range and getOrNull gives null; with 3 items, item 2
      // gets requester 2 and no next requester.
      val valueState: FocusRequester? = itemStates.getOrNull(index + 1)
      // Items that are neither rows nor cards fall to the empty else and draw nothing, yet they
      // still hold a requester index.
      if (item is DeliveryRowItem) {
        DeliveryItemRow(item = item, labelState = labelState, valueState = valueState)
      } else if (item is DeliveryCardItem) {
        DeliveryItemCard(item = item, labelState = labelState, valueState = valueState)
      } else {
      }
    }
  }
}

@Composable
private fun DeliveryItemCard(
  modifier: Modifier = Modifier,
  item: DeliveryCardItem,
  labelState: FocusRequester,
  valueState: FocusRequester? = null
) {
  // The card's own requester drives its first field and the next item's requester its second;
  // moving focus onward triggers the item state's onClick.
  PickupAddressContent(modifier = modifier, elevate = true, state = item.state,
        padding = t0_2(0, 0, 6, 7),
        defaults = s0_2.g,
        firstFieldState = labelState,
        secondFieldState = valueState,
        onFocusToNext = item.state.onClick)
}

@Composable
private fun DeliveryItemRow(
  modifier: Modifier = Modifier,
  item: DeliveryRowItem,
  labelState: FocusRequester,
  valueState: FocusRequester? = null
) {
  // The row editor gets the same padding and defaults as the card, but no focus-to-next handler.
  PickupAddressEditor(modifier = modifier, elevate = true, state = item.state,
        padding = t0_2(0, 0, 6, 7),
        defaults = s0_2.g,
        labelState = labelState,
        valueState = valueState)
}

@Composable
fun CustomFieldsScreen(viewModel: CustomFieldsViewModel) {
  // The flags start false and the list starts empty, so before the view model emits, the screen
  // shows no header, footer, divider or items.
  val showHeader by viewModel.showHeader.observeAsState(initial = false)
  val showFooter by viewModel.showFooter.observeAsState(initial = false)
  val showDivider by viewModel.showDivider.observeAsState(initial = false)
  // Before any emission fieldState is a default TipScreenEvent rather than null.
  val fieldState by viewModel.fieldState.observeAsState(initial = TipScreenEvent())
  val items by viewModel.items.observeAsState(initial = emptyList())
  AppTheme {
    CustomFieldsContent(showHeader = showHeader,
        showFooter = showFooter,
        showDivider = showDivider,
        fieldState = fieldState,
        items = items)
  }
}

@Composable
private fun CustomFieldsContent(
  showHeader: Boolean,
  showFooter: Boolean,
  showDivider: Boolean,
  fieldState: TipScreenEvent?,
  items: List<DeliveryItem>
) {
  // ItemList is passed as the content lambda, so the items are laid out inside the toolbar
  // screen's content area.
  ScreenWithToolbar(showHeader = showHeader, showFooter = showFooter,
      showDivider = showDivider, fieldState = fieldState,
      content = {
        ItemList(items)
      })
}
