/*
 * Holds the edit-name screen's state: the loaded profile, the two name fields, the toolbar and the
 * save button. The load coroutine fills the profile and names through setFirstName and
 * setLastName, each of which writes into the profile and recomputes whether save is enabled. The
 * save button's click launches the save coroutine with that same profile object.
 */
package app.renvonix

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.RenvoNixEvents
import tracking.EventTracker
import app.core.Profile
import app.core.combine
import app.core.resolve
import name.validation.NameValidator
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent
import toolbar.NavigationIcon
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.launch

class RenvoNixViewModel(
    application: Application,
    private val formatter: NameValidator,
    internal val userRepository: UserRepository,
    internal val updateUserUseCase: UpdateUserUseCase,
    internal val eventLogger: EventTracker,
    internal val onSaved: () -> Unit,
    private val onBack: () -> Unit
) : BaseViewModel(application) {

    /**
     * Null until a load succeeds; while null, name edits only change the fields, and the save
     * click does nothing.
     */
    internal var profile: Profile? = null

    val firstNameState = mutableStateOf(CommentState())
    val lastNameState = mutableStateOf(CommentState())

    val topBarState = MutableLiveData(
        TipScreenEvent(
            title = resolve(R.string.edit_name_title).toTitle(),
            navigationIcon = NavigationIcon(R.drawable.ic_arrow_left, onClick = { requestDismiss() })
        )
    )

    /**
     * The save job's completion, whether normal, failed or cancelled, goes to SaveErrorHandler,
     * which clears isLoading.
     */
    val saveButtonState = MutableLiveData(
        ApplyButtonState(
            text = resolve(R.string.generic_save),
            isLoading = false,
            isEnabled = isSaveEnabled(),
            onClick = {
                profile?.let { profile ->
                    viewModelScope.launch { renvoNixSaveCoroutine(this@RenvoNixViewModel, profile) }
                        .invokeOnCompletion(SaveErrorHandler(this@RenvoNixViewModel))
                }
            }
        )
    )

    fun setFirstName(value: String) {
        firstNameState.value = firstNameState.value.copy(value = value)
        profile?.firstName = value
        // postValue applies later on the main thread; the flag is recomputed from profile rather
        // than copied, so back-to-back setter calls still settle on the right value.
        saveButtonState.postValue(saveButtonState.value?.copy(isEnabled = isSaveEnabled()))
    }

    fun setLastName(value: String) {
        lastNameState.value = lastNameState.value.copy(value = value)
        profile?.lastName = value
        saveButtonState.postValue(saveButtonState.value?.copy(isEnabled = isSaveEnabled()))
    }

    /** The screen exists: loads the account's names into the fields. */
    suspend fun onCreate() = renvoNixLoadCoroutine(this)

    override fun requestDismiss() {
        onBack.invoke()
    }

    /**
     * Enabled only when the validator accepts both names; a null result from combine counts as
     * disabled.
     */
    private fun isSaveEnabled(): Boolean = combine(profile?.firstName, profile?.lastName) { firstName, lastName ->
        formatter.isValidName(firstName, lastName)
    } ?: false

    override fun onRetry() {
        trackAsync(eventLogger, RenvoNixEvents.Retry)
    }
}
