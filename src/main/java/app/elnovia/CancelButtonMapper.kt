/*
 * Turns the cancel-allowed flag into a ButtonModel with the cancel label, that flag as given, and
 * a CancelRequestFunction as its action.
 */
package app.elnovia

import app.resources.resolveString
import app.ui.ButtonModel
import com.belronex.unitedtaxis.R

class CancelButtonMapper(private val viewModel: BaseElnoViaViewModel) :
    (Boolean) -> ButtonModel {
    override fun invoke(p1: Boolean): ButtonModel {
        return ButtonModel(
            resolveString(viewModel, R.string.elnoVia_screen_button_cancel),
            p1,
            CancelRequestFunction(viewModel)
        )
    }
}
