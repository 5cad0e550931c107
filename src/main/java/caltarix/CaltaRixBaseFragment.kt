/*
 * Hosts the flight form as a dialog fragment whose content is Compose. The view model's top bar
 * and button LiveData drive the subtitle and the Save button, while the flight number and date
 * come from the model's state holders. Start, stop and cancel are forwarded to the model, so the
 * model decides what runs while the form is visible and how the dialog closes.
 */
package caltarix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.autocomplete.ApplyButton
import app.autocomplete.CommentField
import app.caltarix.CaltaRixViewModel
import app.theme.AppDimens
import app.theme.AppTheme
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment
import com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment

/**
 * Hilt base of the flight form (injected through [CaltaRixInjector]): the title and subtitle, the flight number and the
 * arrival time, and Save; the form starts and stops with the screen.
 */
abstract class CaltaRixBaseFragment<T : CaltaRixViewModel>(viewModelClass: Class<T>) : InjectedDialogFragment<T>(viewModelClass) {

    /**
     * The dialog's style comes from dialogTheme() instead of the fragment's default theme.
     */
    override fun getTheme(): Int = dialogTheme()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val model = viewModel
                val topBar by model.topBarState.observeAsState()
                val button by model.buttonState.observeAsState()
                AppTheme {
                    Column(Modifier.padding(AppDimens.mainPaddingSmall)) {
                        // Only the subtitle is drawn. A null subtitle shows as an empty line, and
                        // nothing shows until the top bar state first emits.
                        topBar?.let { Text(it.subtitle?.toString().orEmpty(), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body) }
                        CommentField(model.flightNumberState.value, Modifier.fillMaxWidth())
                        Text(model.dateState.value.value, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
                        // The Save button appears only once buttonState has a value.
                        button?.let { ApplyButton(it, Modifier.fillMaxWidth()) }
                    }
                }
            }
        }

    override fun onStart() {
        super.onStart()
        // The model starts after the fragment's own onStart and stops before super.onStop, so its
        // work runs only while the fragment is started.
        viewModel.onStart()
    }

    override fun onStop() {
        viewModel.onStop()
        super.onStop()
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        // A back press or a tap outside cancels the dialog, and requestDismiss lets the model
        // handle the close.
        viewModel.requestDismiss()
    }

    /**
     * A subclass other than OfferCaltaRixFragment, or a component not implementing
     * CaltaRixInjector, makes inject throw ClassCastException.
     */
    final override fun inject(component: Any) = (component as CaltaRixInjector).inject(this as OfferCaltaRixFragment)
}

/** Injection entry point for the offer page's flight form. */
interface CaltaRixInjector {
    fun inject(offerCaltaRixFragment: OfferCaltaRixFragment)
}
