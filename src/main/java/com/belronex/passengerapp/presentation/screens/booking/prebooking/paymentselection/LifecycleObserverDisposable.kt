package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

// Detaches the observer from the lifecycle when the effect leaves the composition.
class LifecycleObserverDisposable(
  private val lifecycle: Lifecycle,
  private val observer: LifecycleEventObserver,
): DisposableEffectResult {
  /**
   * Must remove the same observer instance that was added, or the lifecycle keeps calling it.
   */
  override fun dispose() {
    lifecycle.removeObserver(observer)
  }
}
