/*
 * The e-mail field's text lives in Compose state, while the toolbar and Save button are LiveData.
 * loadEmail fills the field, and onEmailChanged updates the text and Save's enablement. onSubmit
 * validates the address and saves it through OnboardingRepository on the IO dispatcher; on failure
 * it posts an UnknownCouponResult error event.
 */
package qs

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import name.validation.EmailValidator
import on.Result
import onboarding.OnboardingRepository
import rq.UnknownCouponResult
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent
import toolbar.NavigationIcon
import user.UserRepository

/**
 * The profile's e-mail editor: the field starts with the account's address; Save is enabled while the typed
 * address is valid and stores it on the account (PATCH v1/users/me), then goes back to the profile.
 */
class EmailViewModel(
    application: Application,
    private val userRepository: UserRepository,
    private val emailValidator: EmailValidator,
    private val repository: OnboardingRepository,
    private val goBack: () -> Unit,
) : BaseViewModel(application) {

    val commentState = mutableStateOf(CommentState())

    /**
     * The back arrow calls requestDismiss, which simply runs goBack.
     */
    val toolbarState = MutableLiveData(
        TipScreenEvent(navigationIcon = NavigationIcon(R.drawable.ic_arrow_left, onClick = { requestDismiss() }))
    )

    /**
     * Save starts disabled, and its click is bound to onSubmit.
     */
    val buttonState = MutableLiveData(
        ApplyButtonState(application.getString(R.string.generic_save), isEnabled = false, onClick = ::onSubmit)
    )

    suspend fun loadEmail() {
        val email = userRepository.getEmail() ?: return
        // Only an empty field is filled, so text typed before the stored address arrives is kept.
        // No stored address leaves the field as it was.
        if (commentState.value.value.isEmpty()) onEmailChanged(email)
    }

    fun onEmailChanged(email: String) {
        commentState.value = commentState.value.copy(value = email)
        // Copies the current button state so the label and onClick stay the same; postValue
        // applies the new enablement later on the main thread.
        buttonState.postValue(buttonState.value?.copy(isEnabled = emailValidator.isValid(email)))
    }

    /** A malformed address is not sent. */
    fun onSubmit() {
        val email = commentState.value.value.trim()
        if (!emailValidator.isValid(email)) return
        // goBack runs on this IO coroutine once the save returns Success.
        viewModelScope.launch(Dispatchers.IO) {
            if (repository.saveEmail(email) is Result.Success) goBack()
            else navigateEvents.postValue(Event(UnknownCouponResult()))
        }
    }

    /**
     * Re-validates the current text so Save's enablement matches it again.
     */
    fun onResume() = onEmailChanged(commentState.value.value)

    override fun requestDismiss() = goBack()
}
