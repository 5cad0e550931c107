/*
 * Holds one shared instance each of the OK label, the cancel label and the loaded preview content.
 * ConfirmButtonLambda and DismissButtonLambda pass these same objects as TextButton content.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared composable contents for the payment selection dialogs.
internal object PaymentSelectionComposableSingletons {

  @JvmField
  val okButtonContent: @Composable RowScope.() -> Unit = OkButtonLambda

  @JvmField
  val cancelButtonContent: @Composable RowScope.() -> Unit = CancelButtonLambda

  @JvmField
  val loadedContent: @Composable () -> Unit = LoadedContentLambda
}
