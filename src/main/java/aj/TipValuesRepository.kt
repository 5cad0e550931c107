/*
 * The fetch suspends, and its list of tips arrives inside a Result.
 */
package aj

import on.Result
import ze.Tip

/** The preset tip values offered to the user. */
interface TipValuesRepository {
    suspend fun fetchTipValues(): Result<List<Tip>>
}
