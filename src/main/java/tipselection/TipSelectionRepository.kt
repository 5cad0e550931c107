/*
 * Loads the saved default tip wrapped in Result. TipDetails pairs its type with an amount that may
 * be null.
 */
package tipselection

import on.Result
import tiptype.TipType

/** The user's saved default tip. */
interface TipSelectionRepository {
    suspend fun loadTip(forceRefresh: Boolean): Result<TipSelection>
}

data class TipSelection(val details: TipDetails)

data class TipDetails(val type: TipType, val amountAsType: Double?)
