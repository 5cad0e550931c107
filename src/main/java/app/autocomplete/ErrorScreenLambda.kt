/*
 * Holds the arguments of one IconContent call so Compose can run that call again when its scope
 * restarts.
 */
package app.autocomplete

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import search.BottomSheetIcon as ActionSheetModel

/** Restart callback that re-invokes [LiveDataActionSheet.IconContent] with the captured arguments. */
class ErrorScreenLambda(
    val modifier: Modifier,
    val model: ActionSheetModel,
    val callbacks: d1.t_2,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The incoming changed value is not read; the flags come from the captured changedFlags
        // with the lowest bit set, and defaultFlags is passed on as captured.
        LiveDataActionSheet.IconContent(
            modifier,
            model,
            callbacks,
            composer,
            updateChangedFlags(changedFlags or 0b1),
            defaultFlags,
        )
    }
}
