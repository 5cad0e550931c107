/*
 * Renders card items as a vertical list. The LiveData entry point observes the list, the column
 * lays out one row per item, and each row is a clickable line made of an optional tinted icon and
 * a single-line title.
 */
package raltarix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import androidx.lifecycle.LiveData

import app.theme.AppDimens
import app.theme.AppTypography
import app.theme.LocalAppColors
import app.theme.b
import app.theme.h
import app.theme.j0
import app.theme.k0
import app.theme.l
import app.theme.m
import app.theme.m0

import search.CardItemColors
import search.CardListItem

object CardListScreen {
    @Composable
    fun ShowCardList(liveData: LiveData<List<CardListItem>>) {
        // Starts from an empty list, so nothing is drawn until the LiveData holds a value.
        val cards = liveData.observeAsState(emptyList())
        ShowCardItems(cards.value)
    }

    @Composable
    fun ShowCardItems(cards: List<CardListItem>) {
        LazyColumn(modifier = Modifier.padding(top = AppDimens.k0, bottom = AppDimens.m0)) {
            // One entry per index: a list of three cards yields rows for indices 0, 1 and 2.
            items(cards.count()) {
                ShowCardItem(item = cards[it])
            }
        }
    }

    @Composable
    fun ShowCardItem(item: CardListItem) {
        // Because clickable comes before padding, the touch area covers the whole padded,
        // full-width row and not just the icon and text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    item.clickAction()
                }
                .padding(horizontal = AppDimens.m0, vertical = AppDimens.j0),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The empty content description marks the icon as decorative; the title text carries
            // the meaning. An item without an icon (0) shows its title alone.
            if (item.item.iconRes != 0) Icon(
                painter = painterResource(item.item.iconRes),
                contentDescription = "",
                modifier = Modifier.padding(end = AppDimens.k0),
                tint = when (item.itemColors) {
                    // The item's colour set picks only the icon tint, and the title colour is the
                    // same for both.
                    CardItemColors.PRIMARY -> LocalAppColors.current.l()
                    CardItemColors.SECONDARY -> LocalAppColors.current.m()
                },
            )
            // A long title is cut to one line that ends in an ellipsis.
            Text(
                text = item.title,
                color = LocalAppColors.current.b(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.b.h,
            )
        }
    }

}
