/*
 * View model behind the edit-favourite screen. setupForm must run first: it stores the favourite
 * and fills the toolbar, field and button states, wiring their callbacks to small callback classes
 * that call back into this model. Name edits are validated and written into the favourite in
 * place. The Save action disables itself, saves on the IO dispatcher and hands completion to
 * SaveChangesCompletion. Screen callbacks such as onDismiss and onDeleted are supplied by whoever
 * creates the model.
 */
package app.favourites.editfavourite

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EditFavouriteScreenViewedEvent
import app.deletefavourite.DeleteFavouriteUseCase
import event.Event
import strings.getString
import tracking.EventTracker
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
import toolbar.ActionItem
import toolbar.NavigationIcon

class EditFavouriteViewModel(
    application: Application,
    val onDismiss: () -> Unit,
    val onSaved: () -> Unit,
    val onDeleted: () -> Unit,
    val onTypeChanged: (DomainFavouriteType?) -> Unit,
    val updateFavouriteUseCase: UpdateFavouriteUseCase,
    val deleteFavouriteUseCase: DeleteFavouriteUseCase,
    val nameValidator: NameValidator,
    val runner: EventTracker,
) : BaseViewModel(application) {
    /**
     * Null until setupForm runs; while it is null, Save clicks do nothing.
     */
    var favourite: DomainFavourite? = null
    val uiState = MutableLiveData<TipScreenEvent>()
    /**
     * Holds the delete button's text and click callback, set in setupForm.
     */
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
     * Posted by DeleteSelectedReference when delete is tapped.
     */
    val deleteRequestEvent = MutableLiveData<Event<DeleteRequest>>()
    /**
     * SaveFavouriteAction posts NavigateBack here after a successful delete.
     */
    val uiEvents = MutableLiveData<Event<UiEvent>>()
    val deletedEvent = MutableLiveData<Event<UiEvent>>()

    /**
     * Fills the form from [favourite]: the name field (validated as typed, cleared by its action),
     * the address field (a tap picks another address) and the delete button; Save stores the edit.
     */
    fun setupForm(favourite: DomainFavourite) {
        this.favourite = favourite
        favouriteState.value = CommentState(title = getString(R.string.favourite_detail_screen_name_placeholder),
            value = favourite.name, onTextChanged = { ValidateNameReference(this)(it, null) }, onDismiss = ClearNameReference(this))
        secondaryFavouriteState.value = CommentState(title = getString(R.string.favourite_edit_address_title),
            value = favourite.address?.description.orEmpty(), onClick = OnAddressSelectedRef(this))
        // HOME and WORK get their own titles, and any other type gets the custom title; the Save
        // action starts enabled.
        uiState.value = TipScreenEvent(title = getString(when (favourite.type) {
            DomainFavouriteType.HOME -> R.string.favourite_edit_screen_title_home
            DomainFavouriteType.WORK -> R.string.favourite_edit_screen_title_work
            else -> R.string.favourite_edit_screen_title_custom
        }), navigationIcon = NavigationIcon(R.drawable.ic_arrow_left, onClick = RequestDismissReference(this)), action = createSaveMenuItem(true))
        nameFieldState.value = ApplyButtonState(text = getString(R.string.generic_delete), onClick = DeleteSelectedReference(this))
    }

    /**
     * Tracks a screen-view event on the IO dispatcher on every call.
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
     * A null name leaves the favourite's name unchanged but still shows an empty field, and every
     * call clears the field error. ClearNameReference passes "", so the stored name becomes empty.
     */
    fun updateName(name: String?) {
        if (name != null) {
            favourite?.name = name
        }
        favouriteState.value = favouriteState.value.copy(value = name.orEmpty(), error = null)
    }

    /**
     * Each call builds a new item, so changing whether Save is enabled means posting a copy of
     * uiState that holds a new item.
     */
    fun createSaveMenuItem(isEnabled: Boolean): ActionItem {
        return ActionItem(
            text = getString(R.string.generic_menu_save),
            isEnabled = isEnabled,
            onClick = {
                val savedFavourite = favourite
                if (savedFavourite != null) {
                    selectTab(2)
                    // Disables Save while saving. postValue applies later on the main thread, and
                    // if uiState has no value yet, null is posted.
                    uiState.postValue(
                        uiState.value?.copy(
                            action = createSaveMenuItem(false),
                        ),
                    )
                    viewModelScope.launch(Dispatchers.IO) {
                        saveChangesSuspend(savedFavourite)
                    }.invokeOnCompletion(SaveChangesCompletion(this@EditFavouriteViewModel))
                }
            },
        )
    }
}
