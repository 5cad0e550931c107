/*
 * Composable lambda that renders the authorization screen and is used as the fragment's
 * ComposeView content.
 */
package app.paymentauth.coroutines

import androidx.compose.runtime.Composable
import app.paymentauth.authorizeScreen

internal val screenContent: @Composable () -> Unit = {
  authorizeScreen()
}
