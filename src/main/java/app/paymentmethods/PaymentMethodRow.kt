/*
 * Draws one payment methods row. A method row's delete does not delete at once: it fills the
 * shared sheet state with the method's title and two actions, then opens the sheet. Only the
 * confirm action runs the row's deleteAction. An action row is clickable only when it has an
 * onClick.
 */
package app.paymentmethods

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.autocomplete.CustomBottomSheetAction
import app.autocomplete.RideCard
import app.theme.AppDimens
import app.theme.AppTheme

/**
 * One row of the payment methods list: a payment method (while editing, its delete asks first through the shared
 * bottom sheet: deleteMethodId names it, dialogActions confirm or cancel) or an action row.
 */
@Composable
fun PaymentMethodItemContent(
    item: PaymentMethodItem,
    isEditing: Boolean,
    confirmText: String,
    cancelText: String,
    shouldShowDialog: MutableState<Boolean>,
    dialogActions: MutableState<List<CustomBottomSheetAction>>,
    deleteMethodId: MutableState<String>
) {
    // Items of any other type draw nothing.
    when (item) {
        is PaymentMethodItemModel -> RideCard(
            Modifier.padding(horizontal = AppDimens.horizontalPadding),
            item,
            showDelete = isEditing,
            onClick = item.cellModel.onSelect,
            onDelete = {
                deleteMethodId.value = item.cellModel.title
                dialogActions.value = listOf(
                    CustomBottomSheetAction(confirmText, true) {
                        // Both actions close the sheet first; only confirm goes on to delete.
                        // deleteMethodId receives the row's title, not its id.
                        shouldShowDialog.value = false
                        // Rows that are not cards have no deleteAction, so confirming does nothing
                        // for them.
                        item.cellModel.deleteAction?.invoke()
                    },
                    CustomBottomSheetAction(cancelText, false) { shouldShowDialog.value = false }
                )
                shouldShowDialog.value = true
            }
        )
        is PaymentMethodActionModel -> Text(
            text = item.text,
            color = AppTheme.colors.primary,
            modifier = Modifier.fillMaxWidth().clickable(enabled = item.onClick != null) { item.onClick?.invoke() }
                .padding(AppDimens.horizontalPadding)
        )
    }
}
