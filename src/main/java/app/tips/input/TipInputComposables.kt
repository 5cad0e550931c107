/*
 * Provides the tip field's placeholder as a stored composable lambda. Its localized text resolves
 * only when the lambda is composed.
 */
package app.tips.input

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belronex.unitedtaxis.R

object TipInputComposables {
     val tipInputContent = @Composable {
        Text(
            text = stringResource(R.string.elnoVia_screen_custom_tip_input)
        )
    }
}
