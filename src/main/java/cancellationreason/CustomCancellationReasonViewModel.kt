/*
 * View model base for the free-text "other" cancellation reason. The comment callback stores the
 * text, copies it into the Compose state and posts the validator's result to a LiveData. That
 * LiveData is mapped into the confirm button state, so the button is enabled only while the text
 * passes validation. Confirming launches a coroutine on the IO dispatcher, which logs the reason
 * through the subclass, submits it when submittedReason is set, and then runs submitAction.
 */
package cancellationreason

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reasons.CancellationReason
import reasons.ReasonType
import search.ApplyButtonState
import search.CommentState
import submission.ReasonSubmitter
import strings.StringResolver
import name.validation.StringValidator

abstract class CustomCancellationReasonViewModel(
    application: Application,
    private val textFormatter: StringValidator,
    protected val submitAction: suspend () -> Unit,
    private val reasonSubmitter: ReasonSubmitter
) : BaseViewModel(application) {

    abstract suspend fun logCancellationReason(
        cancellationReason: CancellationReason
    )

    /**
     * When null, confirming skips the submitter call; the reason property reads and writes this
     * same field.
     */
    var submittedReason: String? = null

    /** The booking the reason is for, as the sheet's arguments give it. */
    var reason: String?
        get() = submittedReason
        set(value) { submittedReason = value }
    var reasonText: String = ""

    /**
     * The callback uses _validityLiveData, which is declared below; this works because it only
     * runs on text input, after construction, and the text is capped at 300 characters.
     */
    private val _reasonState: MutableState<CommentState> = mutableStateOf(
        CommentState(
            onTextChanged = { value ->
                reasonText = value
                _reasonState.value = _reasonState.value.copy(value = reasonText)
                _validityLiveData.postValue(textFormatter.validate(reasonText))
            },
            value = "",
            placeholder = StringResolver.resolve(
                this,
                R.string.cancellation_option_other_hint
            ),
            maxLength = 300
        )
    )

    val reasonState: MutableState<CommentState>
        get() = _reasonState

    /**
     * Starts at false, so the confirm button stays disabled until an edit posts a passing
     * validation.
     */
    private val _validityLiveData = MutableLiveData(false)

    val buttonStateLiveData: LiveData<ApplyButtonState> = _validityLiveData.map { isValid ->
        ApplyButtonState(
            text = StringResolver.resolve(
                this,
                R.string.cancellation_option_other_confirm_cta
            ),
            isEnabled = isValid,
            onClick = ::onCancellationReasonSubmitted
        )
    }

    private fun onCancellationReasonSubmitted() {
        viewModelScope.launch(Dispatchers.IO) {
            val cancellationReason = CancellationReason(
                reason = ReasonType.OTHER,
                additionalData = reasonText
            )

            logCancellationReason(
                cancellationReason = cancellationReason
            )

            submittedReason?.let {
                reasonSubmitter.submit(
                    reason = it,
                    cancellationReason = CancellationReason(
                        reason = ReasonType.OTHER,
                        additionalData = reasonText
                    ),
                )
            }

            // Runs only after logging and submitting finish, because both suspend in the same
            // coroutine.
            submitAction.invoke()
        }
    }
}
