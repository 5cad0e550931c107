/*
 * Shows the edit-prebooking Compose screen inside a dialog fragment whose view model is taken from
 * the activity's view model store rather than the fragment's own. Subclasses can change only the
 * screen's modifier and what the back callback does, because the lifecycle and result overrides
 * are final. Activity results arrive here. Request code 555 carries Google Pay data or a
 * cancellation. Any other code is passed to the view model's onPaymentActivityResult while the
 * call-to-action shows a loading state.
 */
package prebooking

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.google.android.gms.wallet.PaymentData
import com.belronex.passengerapp.presentation.base.BaseDialogFragment2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class PreBookingFragment<T : EditPrebookingViewModel>(clazz: Class<T>) : BaseDialogFragment2<T>(clazz) {

    final override fun shouldShareViewModel() = true

    final override fun provideViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    @SuppressLint("ModifierFactoryExtensionFunction")
    @androidx.compose.runtime.Composable
    open fun contentModifier(): Modifier = Modifier

    open fun onComponentUpdated() { }

    final override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first, so the view model's offer-error handling
        // runs again after returning from another activity.
        viewModel.onOfferError()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Whatever view the base class creates is ignored, and the returned ComposeView becomes
        // the fragment's whole UI.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                // The screen's back callback is the overridable hook, which does nothing unless a
                // subclass overrides it.
                EditPrebookingScreen(
                    viewModel = viewModel,
                    modifier = contentModifier(),
                    onBack = ::onComponentUpdated
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    final override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 555) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Google Pay
                    intent?.let {
                        // When the intent holds no payment data, getFromIntent yields null, so
                        // nothing is sent and the loading state is left unchanged.
                        PaymentData.getFromIntent(intent)?.toJson()?.let {
                            with(viewModel) {
                                viewModelScope.launch(Dispatchers.Default) {
                                    onPaymentResult(it)
                                }
                            }
                        }
                    }
                }
                // A cancelled Google Pay sheet only clears loading. If ctaState holds no value
                // yet, value?.copy gives null and null is posted.
                Activity.RESULT_CANCELED -> {
                    // stop loading progress
                    with(viewModel.ctaState) { postValue(value?.copy(isLoading = false)) }
                }
            }
        } else {
            // other results are handled by the view model while the progress is shown
            with(viewModel) {
                // Loading is set before the launch and cleared in invokeOnCompletion. That handler
                // runs whether onPaymentActivityResult returns, throws or is cancelled, so the
                // progress never stays on.
                with(ctaState) { postValue(value?.copy(isLoading = true)) }
                viewModelScope.launch(Dispatchers.Default) {
                    onPaymentActivityResult(requestCode, intent)
                }.invokeOnCompletion {
                    with(ctaState) { postValue(value?.copy(isLoading = false)) }
                }
            }
        }
    }
}
