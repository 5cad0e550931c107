/*
 * Lifecycle observer that keeps its handler in a Compose State rather than in a fixed field.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Forwards each lifecycle event to the handler currently held in [stateHolder].
 */
internal class PaymentPickerDialogLifecycleObserver(
    private val stateHolder: State<(LifecycleOwner, Lifecycle.Event) -> Unit>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The handler is read at each event, so one swapped in after registration is used without
        // adding the observer again.
        stateHolder.value.invoke(source, event)
    }
}
