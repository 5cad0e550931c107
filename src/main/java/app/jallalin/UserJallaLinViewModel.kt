/*
 * Drives a screen for choosing the user's language. On creation it fills the header and a disabled
 * save button. fetchLanguages then loads the offered languages and the user's current one in
 * parallel; when both succeed and the current one is offered, it publishes selectable items with
 * that one marked. Tapping an item records it in selectedLanguage and updates the save button by
 * comparing it with currentUserLanguage. Saving turns the chosen id into a Locale and hands it to
 * languageUpdater, reports sign-out or failure through tracking, error events and navigation, and
 * clears the loading flag when the save coroutine completes.
 */
package app.jallalin

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.JallaLinRefresh
import app.analytics.JallaLinSaveFailure
import app.analytics.JallaLinSaveRequest
import app.analytics.JallaLinSaveSignedOut
import app.booking.navigation2.GoBackToUserProfileReference
import toolbar.NavigationIcon
import app.ui.SelectableItem
import communication.CommunicationLanguagesRepository
import event.Event
import tracking.EventTracker
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.ErrorDetail
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import on.Result as Result2
import outcome.Result
import rq.UnknownCouponResult
import search.ApplyButtonState
import search.TipScreenEvent
import java.util.Locale

class UserJallaLinViewModel(
    application: Application,
    private val userRepository: EventTracker,
    private val languagesProvider: CommunicationLanguagesRepository,
    private val userLanguageProvider: UserLanguageProvider,
    private val languageUpdater: LanguageUpdater,
    private val onDismiss: GoBackToUserProfileReference
) : BaseViewModel(application) {

    /**
     * Language the user had when the list was loaded; set only in fetchLanguages when items are
     * shown, and the baseline the save button is compared against.
     */
    private var currentUserLanguage: String? = null
    /**
     * Id of the last tapped item; stays null until a tap, and saving stops early while it is null.
     */
    private var selectedLanguage: String? = null

    val headerState = MutableLiveData<TipScreenEvent>()
    val saveButtonState = MutableLiveData<ApplyButtonState>()
    /**
     * Has no value until fetchLanguages finds the user's language among the offered ones.
     */
    val languageItems =
        MutableLiveData<List<SelectableItem<JallaLinItemModel>>>()

    init {
        headerState.value = TipScreenEvent(
            title = headerTitle(
                getString(R.string.profile_screen_label_jallaLin)
            ),
            subtitle = getString(
                R.string.changeJallaLin_screen_text_jallaLin
            ),
            navigationIcon = NavigationIcon(R.drawable.ic_arrow_left) {
                requestDismiss()
            },
        )

        // Save starts disabled; only onLanguageItemSelected can turn it on.
        saveButtonState.postValue(
            ApplyButtonState(
                text = getString(R.string.generic_save),
                isEnabled = false,
                isLoading = false,
                onClick = { onRequestSaveJallaLin() },
            )
        )
    }

    override fun requestDismiss() {
        onDismiss()
    }

    /** Back on the screen: counted as a refresh, as a retry is. */
    fun onResume() = onRetry()

    /**
     * Only records a refresh event on the IO dispatcher; it does not reload the languages, which
     * needs fetchLanguages.
     */
    override fun onRetry() {
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.track(JallaLinRefresh)
        }
    }

    private fun onLanguageItemSelected(item: JallaLinItemModel) {
        selectedLanguage = item.id
        // Each item is rebuilt with selected true only when its id equals the tapped one, so the
        // earlier choice loses its mark.
        languageItems.postValue(
            languageItems.value
                ?.map {
                    SelectableItem(
                        it.item,
                        it.text,
                        it.onClick,
                        it.item.id == selectedLanguage
                    )
                }
        )
        // Inside the ifDifferent block save is enabled only when its two values differ, e.g.
        // loaded "en" and tapped "de" gives enabled; when ifDifferent returns null, the part after
        // ?: disables save.
        ifDifferent(currentUserLanguage, selectedLanguage) { safeCurrentUserLanguage, safeSelectedLanguage ->
            saveButtonState.postValue(
                saveButtonState.value
                    ?.copy(
                        isEnabled = safeCurrentUserLanguage != safeSelectedLanguage
                    )
            )
        } ?: saveButtonState.postValue(
            saveButtonState.value
                ?.copy(
                    isEnabled = false
                )
        )
    }

    fun fetchLanguages() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both requests start before either is awaited, so they run at the same time; they are
            // started on viewModelScope rather than on the enclosing coroutine.
            val fetchCommunicationLanguagesDeferred = viewModelScope.async(Dispatchers.IO) {
                languagesProvider.getCommunicationLanguages()
            }
            val fetchUserJallaLinDeferred = viewModelScope.async(Dispatchers.IO) {
                userLanguageProvider.getUserLanguage()
            }

            val languages = fetchCommunicationLanguagesDeferred.await()
            val userLanguage = fetchUserJallaLinDeferred.await()

            // Any non-success from either request leads to selectTab(1), with no items posted.
            if (languages is Result2.Success && userLanguage is Result2.Success) {
                val languageList = languages.value
                val userJallaLinModel = userLanguage.value

                // The list is only shown when the user's language is one of the offered ones
                val serverLanguageLocale =
                    languageList.find { it.language == userJallaLinModel.language }
                // From here languages names the item list, shadowing the fetched result above; it
                // is empty when the user's language is not offered.
                val languages = when {
                    serverLanguageLocale != null -> languageList.map {
                        JallaLinItemModel(
                            id = it.language,
                            displayText = it.toDisplayName()
                        )
                    }.map {
                        SelectableItem(
                            item = it,
                            text = it.displayText,
                            selected = userJallaLinModel.language == it.id,
                            onClick = ::onLanguageItemSelected
                        )
                    }
                    else -> emptyList()
                }

                // Example: offered a, b, c with user b gives three items with b selected and
                // selectTab(0); offered a, c with user b gives an empty list and selectTab(1).
                if (languages.isNotEmpty()) {
                    currentUserLanguage = userJallaLinModel.language
                    languageItems.postValue(languages)
                    selectTab(0)
                } else selectTab(1)
            } else {
                selectTab(1)
            }
        }
    }

    private fun onRequestSaveJallaLin() {
        // Loading is posted at once, before the coroutine starts.
        saveButtonState.postValue(
            saveButtonState.value
                ?.copy(
                    isLoading = true
                )
        )

        viewModelScope.launch(Dispatchers.IO) {
            // The request is tracked even when no language was picked and the coroutine returns on
            // the next line.
            userRepository.track(JallaLinSaveRequest)

            val selectedLanguage = selectedLanguage ?: return@launch
            // The item id is read as a language tag; the resulting Locale is what languageUpdater
            // receives.
            val locale = Locale.forLanguageTag(selectedLanguage)

            // Only SignedOut and Error have branches; any other result does nothing here, and the
            // completion handler below still runs.
            when (languageUpdater.update(locale)) {
                is Result.SignedOut -> {
                    userRepository.track(JallaLinSaveSignedOut)
                    loaderEvents.postValue(Event(value = ErrorDetail))
                    // After a sign-out the screen is left through the same reference the back
                    // arrow uses.
                    onDismiss()
                }
                is Result.Error -> {
                    userRepository.track(JallaLinSaveFailure)
                    loaderEvents.postValue(Event(value = ErrorDetail))
                    // Unlike sign-out, a failure stays on the screen and posts a navigation event
                    // alongside the error.
                    navigateEvents.postValue(Event(value = UnknownCouponResult()))
                }
            }
        }.invokeOnCompletion {
            // Runs whether the save went through or not
            selectTab(0)

            // Clears the loading flag set at the start of the save, also after the early return
            // for a missing selection or a cancellation.
            saveButtonState.postValue(
                saveButtonState.value
                    ?.copy(
                        isLoading = false
                    )
            )
        }
    }
}
