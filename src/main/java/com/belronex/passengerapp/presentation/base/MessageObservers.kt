/*
 * Observers and helpers that show view model messages. showAlertDialog binds only dialogs and
 * feedback, not navigation.
 */
package com.belronex.passengerapp.presentation.base

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import event.Event

/** Observers that show a view model's messages. */
object MessageObservers {
    /** Shows each message once, as a toast. */
    class ShowAsToast(private val context: Context) : Observer<Event<String>> {
        override fun onChanged(value: Event<String>) {
            // Nothing is shown when getContent yields null, and the toast uses the long duration.
            value.getContent()?.let { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
        }
    }
}

/** Shows the dialogs and feedback that [viewModel] posts, while [owner] lives. */
fun showAlertDialog(viewModel: BaseViewModel, context: Context?, owner: LifecycleOwner) =
    ViewModelBinder.bindDialogs(viewModel, context, owner)
