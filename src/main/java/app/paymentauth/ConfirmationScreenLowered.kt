/*
 * Invokes a composable lambda with an explicit Composer and change mask by casting it to a
 * two-argument function, for the confirmation screen and its preview.
 */
package app.paymentauth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// confirmationScreen and previewConfirmationScreen called in lowered form (explicit composer).
@Suppress("UNCHECKED_CAST")
fun ConfirmationScreen(composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { confirmationScreen() }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

@Suppress("UNCHECKED_CAST")
fun PreviewConfirmationScreen(composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { previewConfirmationScreen() }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
