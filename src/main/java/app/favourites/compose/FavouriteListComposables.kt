/*
 * Shows a favourites settings list in Compose. FavouriteListScreen observes the view model's three
 * flags and its item list, then passes their current values and two view-model callbacks into
 * FavouriteSettingsScreen. FavouriteSettingsScreen draws a lazy column inside a toolbar scaffold
 * and picks each row's layout by its type. FavouriteItem rows sit in a drag-to-reveal container
 * with a delete action, and FavouriteListActionModel rows show a plus-icon header. Taps go back
 * either as the row index or through the row model's own onClick, and the last row draws no
 * divider.
 */
package app.favourites.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouriteListViewModel
import com.belronex.unitedtaxis.R
import toolbar.NavigationIcon as UiIcon
import app.autocomplete.ToolbarScaffold
import search.TipScreenEvent
import app.theme.AppDimens
import app.theme.AppTheme

/**
 * Holds no state of its own: the three flags go unchanged to ToolbarScaffold, and every row event
 * goes through onItem or the row model's lambdas.
 */
@Composable
fun FavouriteSettingsScreen(
    isFirst: Boolean,
    isSecond: Boolean,
    isThird: Boolean,
    onBack: () -> Unit,
    onItem: (Int) -> Unit,
    list: List<FavouriteListItemModel>
) {
    val bgColor = AppTheme.colors.background

    // The top bar's back arrow calls onBack directly, so the caller handles navigation.
    val topBarData = TipScreenEvent(
        title = stringResource(R.string.favourites_settings_page_title),
        navigationIcon = UiIcon(
            R.drawable.ic_arrow_left,
            onClick = onBack
        )
    )

    ToolbarScaffold(
        isFirst = isFirst,
        isSecond = isSecond,
        isThird = isThird,
        topBarData = topBarData,
        backgroundColor = bgColor
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Rows are built by index so each one can compare itself with list.lastIndex. For a
            // list of three, index 2 gets isLast = true and drops its divider. key(item) ties each
            // swipeable row's composition state to the item value rather than its position, so a
            // drag offset stays with its item when rows shift.
            items(
                count = list.size,
                itemContent = { index ->
                    val isLast = index == list.lastIndex
                    when (val item = list[index]) {
                        is FavouriteItem -> key(item) { SwipeableFavouriteItem(item, index, isLast, onItem) }
                        is FavouriteListActionModel -> FavouriteHeaderRow(item, isLast)
                    }
                }
            )
        }
    }
}

@Composable
fun SwipeableFavouriteItem(
    item: FavouriteItem,
    index: Int,
    isLast: Boolean,
    onItemClick: (Int) -> Unit
) {
    // A null isLoading counts as not loading, so dragging stays on. Only an explicit true turns it
    // off.
    DragToReveal(
        revealWidth = DefaultRevealWidth,
        enabled = !(item.isLoading ?: false),
        actionsRow = {
            Text(
                text = stringResource(R.string.delete),
                modifier = Modifier.clickable { onItemClick(index) }
            )
        },
        content = {
            FavouriteItemRow(item, index, isLast)
        },
        modifier = Modifier
            .fillMaxSize(1f)
            .background(AppTheme.colors.backgroundSecondary)
    )
}

@Composable
fun FavouriteItemRow(
    item: FavouriteItem,
    index: Int,
    isLast: Boolean
) {
    // Tapping the row body calls the item's own onClick with the index, apart from the delete
    // path, which goes to onItemClick.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .fillMaxWidth()
            .clickable { item.onClick(index) }
    ) {
        Spacer(Modifier.height(AppDimens.spacingMedium))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Favourite icon
            Icon(
                painter = rememberDrawablePainter(item.icon),
                contentDescription = item.name,
                modifier = Modifier.size(AppDimens.iconSizeLarge),
                tint = AppTheme.colors.iconPrimary
            )
            Spacer(Modifier.width(AppDimens.spacingMedium))
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 0.9/0.1 weights split the row between the text column and the more icon,
                    // so a long name or description is cut with an ellipsis on one line instead of
                    // pushing the icon out.
                    Column(
                        modifier = Modifier.weight(0.9f, fill = true)
                    ) {
                        // Favourite title
                        Text(
                            text = item.name ?: "",
                            color = AppTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.regular.body
                        )
                        Spacer(Modifier.height(AppDimens.spacingSmall))
                        Text(
                            text = item.description ?: "",
                            color = AppTheme.colors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.regular.caption
                        )
                    }

                    // More icon
                    Icon(
                        painter = painterResource(R.drawable.ic_more_vertical),
                        contentDescription = "",
                        modifier = Modifier
                            .size(AppDimens.iconSizeMedium)
                            .weight(0.1f, fill = true),
                        tint = AppTheme.colors.iconSecondary
                    )
                }
                Spacer(Modifier.height(AppDimens.spacingMedium))

                // Display a divider only if it's not the last item
                if (!isLast) {
                    // This divider sits inside the text column, so it starts after the icon and
                    // spacer rather than spanning the full row width.
                    Divider()
                }
            }
        }
    }
}

@Composable
fun FavouriteHeaderRow(
    header: FavouriteListActionModel,
    isLast: Boolean
) {
    // If onClick is null, the row still takes taps, but the safe call means no action runs.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .fillMaxWidth()
            .clickable(
                onClick = { header.onClick?.invoke() }
            )
    ) {
        Spacer(Modifier.height(AppDimens.spacingMedium))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_plus_circle),
                contentDescription = header.text,
                modifier = Modifier.size(AppDimens.iconSizeLarge),
                tint = AppTheme.colors.iconPrimary
            )
            Spacer(Modifier.width(AppDimens.spacingMedium))
            Text(
                text = header.text ?: "",
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.regular.body
            )
        }
        Spacer(Modifier.height(AppDimens.spacingMedium))
        // Unlike item rows, this divider is a child of the outer column, so it spans the header's
        // full width.
        if (!isLast) {
            Divider()
        }
    }
}

@Composable
fun FavouriteListScreen(
    viewModel: FavouriteListViewModel
) {
    // The defaults, false and an empty list, are what the first composition draws before the
    // LiveData emits. Each later emission recomposes the screen with the new values.
    val isFirst = viewModel.isFirst.observeAsState(false)
    val isSecond = viewModel.isSecond.observeAsState(false)
    val isThird = viewModel.isThird.observeAsState(false)
    val items = viewModel.items.observeAsState(emptyList())
    AppTheme {
        FavouriteSettingsScreen(
            isFirst = isFirst.value,
            isSecond = isSecond.value,
            isThird = isThird.value,
            onBack = viewModel::onBack,
            onItem = viewModel::onItemClick,
            list = items.value,
        )
    }
}
