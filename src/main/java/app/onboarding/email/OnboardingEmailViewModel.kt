/*
 * Drives the onboarding e-mail form: every edit, typed or loaded, passes through onEmailChanged,
 * which stores the text and rechecks it with the validator the screen placed in searchInputField.
 * Continue trims the text and saves it through OnboardingRepository, showing a loader meanwhile.
 * Only a successful save tracks EmailSubmittedEvent and calls onStepCompleted. Back, from the
 * toolbar arrow or a dismiss request, calls goBack.
 */
package app.onboarding.email

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.EmailSubmittedEvent
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import components.SearchState
import components.ToolbarAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import name.validation.EmailValidator
import on.Result
import onboarding.OnboardingRepository
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent
import toolbar.NavigationIcon
import tracking.DispatcherProvider
import user.UserRepository

/**
 * The onboarding e-mail step: the field starts with the account's address, Continue is enabled
 * while the address is valid and saves it, then completes the step.
 */
class OnboardingEmailViewModel(
    application: Application,
    private val ridesRepository: UserRepository,
    internal val emailValidator: EmailValidator,
    private val onboardingRepository: OnboardingRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val onStepCompleted: suspend () -> Any?,
    private val goBack: () -> Unit,
) : BaseViewModel(application) {

    val state = MutableStateFlow(TipScreenEvent(navigationIcon = NavigationIcon(R.drawable.ic_arrow_left, onClick = goBack)))

    val isToolbarLoaderVisible = MutableLiveData<ToolbarAction>()

    /** The field's label and validator, as the screen sets them. */
    val searchInputField = mutableStateOf<SearchState?>(null)

    /**
     * onTextChanged points at onEmailChanged, so screen edits take the same validation path as the
     * loaded address.
     */
    val formState: MutableState<CommentState> = mutableStateOf(
        CommentState(hint = application.getString(R.string.addEmail_screen_hint_email), onTextChanged = ::onEmailChanged)
    )

    val buttonState = MutableStateFlow(
        ApplyButtonState(application.getString(R.string.continue_button_input), isEnabled = false, onClick = ::onContinueClicked)
    )

    fun loadInitData() {
        viewModelScope.launch {
            // With no stored address, the field is left untouched.
            val email = ridesRepository.getEmail() ?: return@launch
            // Fills only an empty field, so text typed before the address arrives is kept.
            if (formState.value.value.isEmpty()) onEmailChanged(email)
        }
    }

    fun onEmailChanged(email: String) {
        formState.value = formState.value.copy(value = email)
        updateContinueButton()
    }

    fun updateContinueButton() {
        // While the screen has set no field state, or that state has no validator, the address
        // counts as invalid and Continue stays disabled.
        val valid = searchInputField.value?.validator?.isValid(formState.value.value) ?: false
        buttonState.update { it.copy(isEnabled = valid) }
    }

    fun setStep(step: Int) = selectTab(step)

    private fun onContinueClicked() {
        // Leading and trailing spaces are dropped only here; the validator saw the untrimmed text.
        val email = formState.value.value.trim()
        buttonState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = onboardingRepository.saveEmail(email)
            // The loader stops whatever the result; a failed save leaves the step open with no
            // further action.
            buttonState.update { it.copy(isLoading = false) }
            if (result is Result.Success) {
                dispatcherProvider.track(EmailSubmittedEvent)
                onStepCompleted()
            }
        }
    }

    override fun requestDismiss() {
        goBack()
    }
}
