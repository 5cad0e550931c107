/*
 * Drives the onboarding names form. The raw first and last names sit in private Compose state, and
 * each edit, typed or loaded, goes through a change handler that stores it and recomputes whether
 * Continue is enabled. The comment states the screen shows are derived from that text and from the
 * field states the screen places in the two input-field holders. Continue launches
 * onRequestNamesSubmit; onNamesSubmitted then tracks NamesSubmittedEvent, resets the button and
 * calls onStepCompleted.
 */
package app.onboarding.names

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import app.booking.navigation2.GoBackFunction
import app.core.Profile
import app.renvonix.UpdateUserUseCase
import appinfo.AppInfoDataSource
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import components.SearchState
import components.ToolbarAction
import errors.ErrorType
import kotlinx.coroutines.launch
import name.validation.NameValidatorImpl
import on.Result
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent
import toolbar.NavigationIcon
import tracking.DispatcherProvider

/**
 * The onboarding names step: both fields start with the account's names, Continue is enabled while each
 * passes its field's validator and the pair passes the name validator; it saves them, then completes the step.
 */
class OnboardingNameViewModel(
    application: Application,
    internal val nameValidator: NameValidatorImpl,
    private val appInfoDataSource: AppInfoDataSource,
    private val dispatcherProvider: DispatcherProvider,
    private val onStepCompleted: suspend () -> Any?,
    private val goBack: GoBackFunction,
) : BaseViewModel(application) {

    val screenEventData = MutableLiveData(TipScreenEvent(navigationIcon = NavigationIcon(R.drawable.ic_arrow_left, onClick = { goBack() })))

    val isToolbarLoaderVisible = MutableLiveData<ToolbarAction>()

    /**
     * Both stay null until the screen sets them, and while either is null Continue stays disabled.
     */
    val firstNameInputField = mutableStateOf<SearchState?>(null)
    val lastNameInputField = mutableStateOf<SearchState?>(null)

    /**
     * Held untrimmed; trimming happens when checking and when building the names to save.
     */
    private val firstName = mutableStateOf("")
    private val lastName = mutableStateOf("")

    /**
     * derivedStateOf recomputes the comment only when the label or the name it reads changes.
     */
    val firstNameComment: State<CommentState> = derivedStateOf {
        CommentState(title = firstNameInputField.value?.label, value = firstName.value, onTextChanged = ::onFirstNameChanged)
    }
    val lastNameComment: State<CommentState> = derivedStateOf {
        CommentState(title = lastNameInputField.value?.label, value = lastName.value, onTextChanged = ::onLastNameChanged)
    }

    val nameApplyButton = MutableLiveData(
        ApplyButtonState(application.getString(R.string.continue_button_input), isEnabled = false, onClick = ::onSubmitClicked)
    )

    internal val requestUseCase = UpdateUserUseCase(appInfoDataSource)

    /** The names to save, as the fields hold them. */
    internal val requestRegistrationNamesUseCaseParams: Profile
        get() = Profile(firstName.value.trim(), lastName.value.trim())

    /**
     * The event name is the prefix plus the type's name in lower case: a type named SERVER is
     * logged as onboarding_error_server.
     */
    internal val errorUseCase: suspend (ErrorType) -> Unit = { dispatcherProvider.track(OnboardingErrorEvent(it)) }

    internal val errorEvent get() = navigateEvents

    fun loadInitData() {
        viewModelScope.launch {
            // Any result other than success leaves the fields as they are.
            val profile = (appInfoDataSource.fetchProfile(true) as? Result.Success)?.value ?: return@launch
            // Only empty fields are filled, so names typed before the profile arrives are kept.
            if (firstName.value.isEmpty()) onFirstNameChanged(profile.firstName)
            if (lastName.value.isEmpty()) onLastNameChanged(profile.lastName)
        }
    }

    fun onFirstNameChanged(value: String) {
        firstName.value = value
        updateApplyButton()
    }

    fun onLastNameChanged(value: String) {
        lastName.value = value
        updateApplyButton()
    }

    fun setStep(step: Int) = selectTab(step)

    private fun updateApplyButton() {
        val first = firstName.value.trim()
        val last = lastName.value.trim()
        // The elvis operator binds tighter than &&, so a missing validator counts as false; " Ann
        // " and "Lee" are checked as "Ann" and "Lee".
        val valid = firstNameInputField.value?.validator?.isValid(first) ?: false &&
            lastNameInputField.value?.validator?.isValid(last) ?: false && nameValidator.isValidName(first, last)
        nameApplyButton.value = nameApplyButton.value?.copy(isEnabled = valid)
    }

    /** 2: the names are being saved; any other state: the button is ready again. */
    internal fun updateSubmitState(state: Int) {
        // For example, 2 gives loading and disabled; 0, as onNamesSubmitted passes, gives not
        // loading and enabled.
        nameApplyButton.value = nameApplyButton.value?.copy(isLoading = state == 2, isEnabled = state != 2)
    }

    private fun onSubmitClicked() {
        viewModelScope.launch { onRequestNamesSubmit() }
    }

    internal suspend fun onNamesSubmitted() {
        dispatcherProvider.track(NamesSubmittedEvent)
        updateSubmitState(0)
        onStepCompleted()
    }

    fun onSuccessNavigate() {
        // Completes the step without tracking NamesSubmittedEvent or touching the button.
        viewModelScope.launch { onStepCompleted() }
    }

    override fun requestDismiss() {
        goBack()
    }
}

internal object NamesSubmittedEvent : AnalyticsEvent(name = "names_submitted", screenName = "onboarding_names")

internal class OnboardingErrorEvent(type: ErrorType) : AnalyticsEvent(name = "onboarding_error_" + type.name.lowercase(), screenName = "onboarding_names")
