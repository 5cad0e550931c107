/*
 * Zero-argument function object that calls requestDismiss on its receiver.
 */
package com.belronex.passengerapp.presentation.base

internal class RequestDismissFunction(private val receiver: BaseViewModel): () -> Unit {

    override fun invoke() {
        receiver.requestDismiss()
    }
}
