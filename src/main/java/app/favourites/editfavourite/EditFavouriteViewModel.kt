package app.favourites.editfavourite

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EditFavouriteScreenViewedEvent
import app.deletefavourite.DeleteFavouriteUseCase
import app.event.Event
import app.menu.SaveMenuItem
import app.resources.getString
import app.tracking.EventTracker
import app.updatefavourite.UpdateFavouriteUseCase
import app.validation.NameValidator
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent

/**
 * Screen outcomes are reported through the injected callbacks; the view model holds no navigation
 * of its own.
 */
class EditFavouriteViewModel(
    application: Application,
    val onDismiss: () -> Unit,
    val onSaved: () -> Unit,
    val onDeleted: () -> Unit,
    val onTypeChanged: (DomainFavouriteType) -> Unit,
    val updateFavouriteUseCase: UpdateFavouriteUseCase,
    val deleteFavouriteUseCase: DeleteFavouriteUseCase,
    val nameValidator: NameValidator,
    val runner: EventTracker,
) : BaseViewModel(application) {
    /**
     * This object is edited in place: name changes write straight into it before any save.
     */
    var favourite: DomainFavourite? = null
    val uiState = MutableLiveData<TipScreenEvent>()
    val nameFieldState = MutableLiveData<ApplyButtonState>()
    val favouriteState: MutableState<CommentState> =
        mutableStateOf(
            CommentState(),
        )
    val secondaryFavouriteState: MutableState<CommentState> =
        mutableStateOf(
            CommentState(),
        )
    /**
     * Event wrappers make navigation and delete requests one-shot, so they are not replayed to new
     * observers.
     */
    val deleteRequestEvent = MutableLiveData<Event<DeleteRequest>>()
    val navigateEvents = MutableLiveData<Event<UiEvent>>()

    /**
     * Each refresh logs a screen view off the main thread.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            runner.track(EditFavouriteScreenViewedEvent)
        }
    }

    override fun requestDismiss() {
        onDismiss()
    }

    /**
     * A null name leaves the favourite unchanged but still clears the field's text and error.
     */
    fun updateName(name: String?) {
        if (name != null) {
            favourite?.name = name
        }
        favouriteState.value = favouriteState.value.copy(name = name, error = null)
    }

    /**
     * The action rebuilds the menu item as disabled while the save runs, so it cannot be tapped
     * twice.
     */
    fun createSaveMenuItem(isEnabled: Boolean): SaveMenuItem {
        return SaveMenuItem(
            title = getString(R.string.generic_menu_save),
            isEnabled = isEnabled,
            action = {
                val savedFavourite = favourite
                if (savedFavourite != null) {
                    // Posting keeps the other toolbar fields; if uiState has no value yet, copy
                    // gives null and the toolbar gets null.
                    selectTab(2)
                    uiState.postValue(
                        uiState.value?.copy(
                            saveMenuItem = createSaveMenuItem(false),
                        ),
                    )
                    // SaveChangesCompletion runs however the save job ends, including on
                    // cancellation.
                    viewModelScope.launch(
                        Dispatchers.IO,
                        block = SaveChangesSuspend(this@EditFavouriteViewModel, savedFavourite, null),
                    ).invokeOnCompletion(SaveChangesCompletion(this@EditFavouriteViewModel))
                }
            },
        )
    }
}
