/*
 * Compose UI for searching drivers and choosing one from the results. SearchDriverScreen collects
 * three view-model flows (driver list, loading flag, query text) and passes their current values
 * down to DriverSearchResults inside a ScreenWithToolbar. Text typed into SearchInputField stays
 * local until the keyboard's search action or the square button submits it to
 * viewModel.onQueryChange. Tapping a result card reports only that card's list position to
 * viewModel.onDriverSelected. The results area has three states: a hint when the list is null, an
 * error text when it is empty, and a stack of bordered driver cards otherwise.
 */
package app.pairing

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belronex.unitedtaxis.R
import app.autocomplete.ScreenWithToolbar
import app.icons.IconAction
import app.theme.AppDimens
import app.theme.AppShapes
import app.theme.AppTheme
import app.toolbar.ToolbarState

/**
 * Hint shown by DriverSearchResults only when the driver list is null, which is a different case
 * from an empty result list.
 */
@Composable
fun SearchDriverEmptyState() {
    Column(
        modifier = Modifier.padding(top = AppDimens.spacing_l),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.pair_pay_search_driver_empty_state_description),
            color = MaterialTheme.colors.onSurface
        )
    }
}

@Composable
fun SearchDriverScreen(viewModel: DriverSearchViewModel) {
    // Each collectAsState subscribes to its flow, so a new emission recomposes this screen with
    // the latest value.
    val driverList = viewModel.driverList.collectAsState()
    // A null loading value becomes false, so ScreenWithToolbar always receives a plain Boolean for
    // isVisible.
    val isLoading = viewModel.isLoading.collectAsState().value
        ?: false
    val searchFieldContent = viewModel.searchFieldContent.collectAsState()

    val title = stringResource(R.string.pair_pay_title_search_driver)
    // The click callback below drops the DriverListItem and forwards only its index. The view
    // model must therefore resolve the driver by its position in the list it emitted. A null query
    // is shown as an empty field.
    ScreenWithToolbar(
        modifier = Modifier.padding(top = AppDimens.spacing_m),
        isVisible = isLoading,
        showBackButton = true,
        isScrollable = false,
        toolbar = ToolbarState(
            title = title,
            navigationIcon = IconAction(
                iconRes = R.drawable.ic_arrow_left,
                onClick = { viewModel.onBack() }
            )
        ),
        backgroundColor = AppTheme.colors.background,
        content = {
            DriverSearchResults(
                modifier = Modifier.padding(start = AppDimens.spacing_m, end = AppDimens.spacing_m),
                list = driverList.value,
                query = searchFieldContent.value ?: "",
                onQueryChange = {
                    viewModel.onQueryChange(it)
                },
                onDriverClick = { index, _ -> viewModel.onDriverSelected(index) }
            )
        },
    )
}

/**
 * Card layout with the driver name on top, a divider, and then plate and registration side by
 * side. The modifier passed in is applied to the outer column ahead of its own vertical padding,
 * so the caller's clip, border and click area enclose that padding.
 */
@Composable
fun DriverInfoCard(modifier: Modifier = Modifier, item: DriverListItem) {
    Column(
        modifier = modifier.padding(vertical = AppDimens.spacing_m)
    ) {
        Text(
            text = item.name.toString(),
            style = AppTheme.typography.bold.body,
            color = AppTheme.colors.textPrimary,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = AppDimens.spacing_m)
        )
        Divider(modifier = Modifier.padding(vertical = AppDimens.spacing_s))
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = AppDimens.spacing_m)
        ) {
            // Both columns have weight 0.5, so plate and registration each take half of the row's
            // width.
            Column(modifier = Modifier.weight(0.5f)) {
                Text(
                    text = stringResource(R.string.elnoVia_screen_plate_title).uppercase(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bold.body
                )
                Text(
                    text = item.vehicle?.plate?.value.toString(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.regular.body
                )
            }
            Column(modifier = Modifier.weight(0.5f)) {
                Text(
                    text = stringResource(R.string.elnoVia_screen_registration_plate_title).uppercase(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bold.body
                )
                Text(
                    text = item.vehicle?.registration?.value.toString(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.regular.body
                )
            }
        }
    }
}

@Composable
fun SearchInputField(value: String, onValueChange: (String) -> Unit) {
    // Local edit buffer, seeded from value only on first composition. Later changes to value are
    // not copied into it, because remember keeps the same state object across recompositions.
    val text = remember { mutableStateOf(value) }

    // The intrinsic height lets the square search button match the text field's height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
    ) {
        // Keystrokes change only the local buffer. The caller hears about the text only when the
        // IME search action fires.
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier.weight(0.8f),
            placeholder = { Text(text = stringResource(R.string.pair_pay_title_search_driver)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onValueChange(text.value) }),
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.outlinedTextFieldColors(textColor = AppTheme.colors.textPrimary),
        )
        Spacer(modifier = Modifier.width(AppDimens.spacing_xs))
        // Submits the same buffered text as the keyboard action does. fillMaxHeight together with
        // aspectRatio(1f) makes the button a square whose side is the row's intrinsic height.
        IconButton(
            onClick = { onValueChange(text.value) },
            modifier = Modifier
                .fillMaxHeight(1f)
                .aspectRatio(1f)
                .clip(AppShapes.medium)
                .background(AppTheme.colors.primary)
        ) {
            Icon(
                painterResource(id = R.drawable.ic_arrow_left),
                contentDescription = null, tint = AppTheme.colors.textPrimary
            )
        }
    }
}

/**
 * The caller's query seeds the input field and onQueryChange receives submitted searches.
 * onDriverClick gets both the position and the item.
 */
@Composable
fun DriverSearchResults(
    modifier: Modifier = Modifier,
    list: List<DriverListItem>?,
    query: String, onQueryChange: (String) -> Unit,
    onDriverClick: (Int, DriverListItem) -> Unit
) {
    Column(modifier = modifier) {
        SearchInputField(value = query, onValueChange = onQueryChange)

        // Null and empty lists are handled separately: null shows the neutral hint, and an empty
        // list shows the error-colored text.
        if (list == null) {
            SearchDriverEmptyState()
        } else if (list.isEmpty()) {
            Text(
                stringResource(R.string.pair_pay_search_driver_error_description),
                color = AppTheme.colors.error
            )
        } else {
            Spacer(modifier = Modifier.height(AppDimens.spacing_l))
            Column(
                modifier = Modifier.fillMaxWidth(1f),
            ) {
                // The index passed on tap is the card's position in this list, so tapping the
                // third card calls onDriverClick(2, driver). clip comes before clickable, which
                // keeps the press ripple inside the rounded shape that the border draws.
                list.forEachIndexed { index, driver ->
                    DriverInfoCard(
                        modifier = Modifier
                            .clip(AppTheme.shapes.medium)
                            .border(1.dp, AppTheme.colors.border, AppTheme.shapes.medium)
                            .clickable { onDriverClick(index, driver) },
                        item = driver
                    )
                    // A spacer follows every card, including the last, so the stack ends with
                    // spacing_m of empty space.
                    Spacer(modifier = Modifier.height(AppDimens.spacing_m))
                }
            }
        }
    }
}
