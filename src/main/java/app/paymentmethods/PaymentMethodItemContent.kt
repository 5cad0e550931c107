/*
 * Composable content for one row of a lazy payment-method list. It works out which inputs changed,
 * then either skips the row or renders it through PaymentMethodItem. Tapping the row fills the
 * shared bottom-sheet state: the action list, the open flag and the height string.
 */
package app.paymentmethods

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.autocomplete.CustomBottomSheetAction
import app.autocomplete.PaymentMethodItemKt
import app.theme.AppDimens

class PaymentMethodItemContent(
    val items: List<PaymentMethodItem>,
    val isActionModel: Boolean,
    val bottomSheetHeight: Int,
    val title: String,
    val amount: String,
    val isSheetOpen: MutableState<Boolean>,
    val actions: MutableState<List<CustomBottomSheetAction>>,
    val sheetHeight: MutableState<String>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {

        var i = changed
        // When no bits under mask 14 are set, the composer is asked whether itemScope changed: 4
        // means changed and 2 means the same. Mask 112 does the same for index, with 32 and 16.
        if (changed and 14 == 0) {
            i = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if (changed and 112 == 0) {
            i = i or if (composer.changed(index)) 32 else 16
        }
        // Worked example: with changed = 0 and both inputs unchanged, i = 2 or 16 = 18. Since 18
        // and 731 = 18, which is not 146, the row is composed.
        if (i and 731 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            // Keeps only the itemScope and index bits. For i = 18 this gives 18, and the flags
            // passed below become 6 or 1024 = 1030 when bottomSheetHeight is 0.
            val flags = i and 112 or (i and 14)

            // Both casts in this callback assume the row is a PaymentMethodItemModel. The first
            // sheet action closes the sheet, and the second runs the cell's onClick.
            val onSelected = {
                actions.value = listOf(
                    CustomBottomSheetAction(title, false) {
                        isSheetOpen.value = false
                    }, CustomBottomSheetAction(amount, true) {
                        (item as PaymentMethodItemModel).cellModel.onClick?.invoke()
                    }
                )
                isSheetOpen.value = true
                sheetHeight.value = (item as PaymentMethodItemModel).cellModel.amount.toString().replace(",", "")
            }


            PaymentMethodItemKt.PaymentMethodItem(
                Modifier.padding(horizontal = AppDimens.horizontalPadding),
                item,
                isActionModel,
                index,
                onSelected,
                composer,
                flags shr 3 and 112 or 6 or (bottomSheetHeight shl 3 and 896) or (flags shl 6 and 7168),
                0
            )
        }

    }
}
