/*
 * Holds every argument of one OfferContent call so Compose can rerun that call with the same
 * values when its scope recomposes.
 */
package app.offerscreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.paymentmethods.PaymentMethodItemModel
import filters.FilterItem
import filters.FilterTheme
import search.ActionButton
import search.ApplyButtonState
import search.SearchConfig

/**
 * Recomposition lambda: `(Composer, Int) -> OfferContent(...)` with the captured arguments.
 */
class OfferScreenContentLambda(
    private val modifier: Modifier,
    private val items: List<ActionButton>,
    private val filters: List<FilterItem>,
    private val config: SearchConfig,
    private val theme: FilterTheme,
    private val uiState: PaymentMethodItemModel,
    private val layout: ApplyButtonState,
    private val changed: Int,
    private val changed1: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The expression changed or 1 sets the lowest bit of the captured flags before
        // updateChangedFlags; the Int passed in as i is ignored, and changed1 is forwarded
        // unchanged.
        OfferContent(modifier, items, filters, config, theme, uiState, layout, composer, updateChangedFlags(changed or 1), changed1)
    }
}
