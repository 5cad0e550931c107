/*
 * Wraps a title string as a composable that shows it in a plain Text.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun TitleTextLambda(title: String): @Composable () -> Unit = {
  Text(title)
}
