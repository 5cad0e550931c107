/*
 * Wraps the confirmation preview in a reusable composable value.
 */
package app.paymentauth

import androidx.compose.runtime.Composable

object ConfirmationPreviewSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        previewConfirmationScreen()
    }
}
