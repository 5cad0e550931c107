/*
 * Renders the coupon list in Compose from a CouponListViewModel's LiveData. The three tab flags
 * and the top bar feed the scaffold, the input state drives the code field, and the item list
 * becomes rows. Text edits and clears go back to the model through the callback carried in the
 * input state, so the screen keeps no state of its own.
 */
package app.coupon.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.autocomplete.CouponItem
import app.autocomplete.PrimaryButton
import app.autocomplete.TipHeader
import app.autocomplete.ToolbarScaffold
import app.coupon.cells.CouponAddedCellModel
import app.coupon.cells.CouponHeaderCellModel
import app.theme.AppDimens
import app.theme.AppTheme
import components.AppTextField
import coupon.list.CouponListViewModel
import coupons.CouponContent
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent

/** The coupon list: the code input and its apply button over the header and coupon rows. */
@Composable
fun CouponListScreen(viewModel: CouponListViewModel) {
    // Each LiveData is observed with a default so the first frame can draw before the model posts
    // anything. Until then no tab is visible, and the top bar, input and button are empty, with no
    // rows.
    val isFirst by viewModel.getTabZeroVisible().observeAsState(false)
    val isSecond by viewModel.getTabOneVisible().observeAsState(false)
    val isThird by viewModel.getTabTwoVisible().observeAsState(false)
    val topBar by viewModel.topBar.observeAsState(TipScreenEvent())
    val input by viewModel.inputState.observeAsState(CommentState())
    val applyButton by viewModel.applyButtonState.observeAsState(ApplyButtonState(""))
    val items by viewModel.couponItems.observeAsState(emptyList())

    AppTheme {
        ToolbarScaffold(isFirst = isFirst, isSecond = isSecond, isThird = isThird, topBarData = topBar) {
            Column(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.padding(horizontal = AppDimens.screenPadding)) {
                    // Typing and the clear action both call the input state's onTextChanged, and
                    // clearing sends an empty string. When that callback is null, the field
                    // ignores edits.
                    AppTextField(
                        value = input.value,
                        placeholder = input.hint.orEmpty(),
                        onValueChange = { input.onTextChanged?.invoke(it) },
                        onClear = { input.onTextChanged?.invoke("") },
                        enabled = input.isEnabled,
                        isError = false
                    )
                    PrimaryButton(modifier = Modifier.fillMaxWidth().padding(vertical = AppDimens.padding), buttonState = applyButton)
                }
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Only header and added-coupon rows draw anything. Any other CouponCellModel
                    // emits nothing, so a new row type needs its own branch here.
                    items(items) { item ->
                        when (item) {
                            is CouponHeaderCellModel -> TipHeader(item.cell.let { app.autocomplete.TipHeaderState(it.title, it.subtitle) }, AppTheme.colors.textPrimary)
                            is CouponAddedCellModel -> CouponItem(
                                CouponContent(item.cell.discount, item.cell.description),
                                Modifier.padding(horizontal = AppDimens.screenPadding, vertical = AppDimens.padding)
                            )
                        }
                    }
                }
            }
        }
    }
}
