/*
 * Shows the logo drawable with the app name as its content description, so screen readers announce
 * the app name.
 */
package app.ui.common

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belronex.unitedtaxis.R

/** The app's logo, shown above a screen's content. */
@Composable
fun ToolbarIcon() {
    Image(painter = painterResource(R.drawable.ic_app_logo), contentDescription = stringResource(R.string.app_name))
}
