/*
 * Renders the address search screen. SearchAddressScreen turns the view model's LiveData into
 * Compose state and passes plain values to AddressSearchContent. AddressSearchContent shows a
 * header and the input field, then at most one of a progress divider, an error, a not-found
 * message or the result list. AddressList places the results above a footer pinned to the bottom.
 * AddressSearchContent takes no view model, so it can be called with any set of values.
 */
package app.addresssearch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.addresslist.AddressItems
import app.addresslist.AddressListFooter
import app.autocomplete.AddressNotFoundContent
import app.autocomplete.GenericError
import app.autocomplete.SearchHeader
import app.autocomplete.TextFieldComposables
import app.autocomplete.ThinDivider
import app.theme.AppDimens
import app.theme.AppTheme
import com.belronex.unitedtaxis.R
import address.AddressItem
import search.SearchItemCellModel
import search.TipScreenEvent
import selection.AddressSelectionListener

@Composable
fun SearchAddressScreen(
    viewModel: BaseAddressSearchViewModel,
    modifier: Modifier = Modifier,
) {

    // Each initial value holds until its LiveData first emits, and every flag starts false, so at
    // first nothing appears below the input field.
    val showProgress by viewModel.showProgress.observeAsState(initial = false)
    val showLoading by viewModel.showLoading.observeAsState(initial = false)
    val showNotFound by viewModel.showNotFound.observeAsState(initial = false)
    val showAddressList by viewModel.showAddressList.observeAsState(initial = false)
    val headerState by viewModel.headerState.observeAsState(initial = TipScreenEvent())
    val inputState by viewModel.inputState.observeAsState(initial = SearchItemCellModel())
    val addresses: List<AddressItem> by viewModel.searchResultsLiveData.observeAsState(initial = emptyList())
    // This has no initial value, so it is null until the view model sets a listener, and
    // AddressList then receives null.
    val onAddressSelected by viewModel.onAddressSelected.observeAsState()

    AppTheme {
        AddressSearchContent(
            showProgress = showProgress,
            showLoading = showLoading,
            showNotFound = showNotFound,
            showAddressList = showAddressList,
            headerState = headerState,
            inputState = inputState,
            addresses = addresses,
            onAddressSelected = onAddressSelected,
            modifier = modifier
        )
    }
}

@Composable
fun AddressSearchContent(
    showProgress: Boolean,
    showLoading: Boolean,
    showNotFound: Boolean,
    showAddressList: Boolean,
    headerState: TipScreenEvent,
    inputState: SearchItemCellModel,
    addresses: List<AddressItem>,
    onAddressSelected: AddressSelectionListener?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {

        SearchHeader(data = headerState)

        TextFieldComposables.renderTextField(
            model = inputState,
            Modifier.padding(
                horizontal = AppDimens.contentPadding,
                vertical = AppDimens.fieldVerticalPadding
            )
        )

        // Branches are tested in order and only the first true one renders. For example, if
        // showProgress and showAddressList are both true, only the divider shows.
        when {
            showProgress -> ThinDivider(
                modifier = Modifier.padding(vertical = AppDimens.dividerPadding).align(Alignment.CenterHorizontally)
            )
            showLoading -> GenericError(modifier = Modifier.fillMaxWidth())
            showNotFound -> AddressNotFoundContent(
                modifier = Modifier.fillMaxWidth(),
                icon = painterResource(id = R.drawable.ic_destination_empty),
                emptyText = stringResource(id = R.string.addresses_screen_addressNotFound)
            )
            // The list appears only when none of the three flags above is set.
            showAddressList -> AddressList(
                addresses = addresses,
                onAddressSelected = onAddressSelected
            )
            else -> { }
        }
    }
}

@Composable
fun AddressList(
    addresses: List<AddressItem>,
    onAddressSelected: AddressSelectionListener?
) {
    // The list is given a nested-scroll interop connection, so its scrolling can work together
    // with an enclosing View-based scrolling parent.
    ConstraintLayout(modifier = Modifier.fillMaxWidth(1f)) {
        // Both refs are created up front because the list's constraints point at footerRef before
        // the footer composable is declared.
        val (listRef, footerRef) = createRefs()
        // The list fills the space left above the footer
        AddressItems(
            modifier = Modifier
                .constrainAs(listRef) {
                    // The list's horizontal edges match the parent's, its top is tied to the
                    // parent and its bottom to the footer's top.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(footerRef.top)
                    // With fillToConstraints the list's height is exactly the gap between those
                    // anchors, not its content height. A long list therefore scrolls inside that
                    // gap instead of pushing the footer off.
                    height = Dimension.fillToConstraints
                }
                .nestedScroll(rememberNestedScrollInteropConnection()),
            addresses = addresses
        )
        AddressListFooter(
            modifier = Modifier
                .constrainAs(footerRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Only the footer's bottom is pinned, so it keeps its measured height plus
                    // padding, and the list gets whatever height remains.
                    bottom.linkTo(parent.bottom)
                }
                .padding(vertical = AppDimens.contentPadding),
            onAddressSelected = onAddressSelected
        )
    }
}
