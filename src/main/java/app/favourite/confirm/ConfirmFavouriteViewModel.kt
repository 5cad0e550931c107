/*
 * Holds the LiveData state of the confirm-favourite screen, the callbacks it reports to, and the
 * repository, tracker and validator that SaveFavouriteAction reaches through this instance.
 * bindFavourite has to run before the screen is shown. It stores the type and address and posts
 * the title, address description, default display name and error text that follow from the type.
 * SaveFavouriteAction then changes isSaving and the selected tab on this same object, posts
 * saveResult or errorEvents, and calls onSaved after a successful save.
 */
package app.favourite.confirm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import favourites.FavouriteRepository
import favourites.FavouriteRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import event.Event
import messages.ToastMessage
import model.CouponServiceResult
import strings.getFormattedString
import strings.getString
import tracking.EventTracker
import tracking.EventTrackerImpl
import trackingevents.RefreshEvent
import app.validation.NameValidator
import name.validation.NameValidatorImpl

/**
 * Holds the state of the confirm-favourite screen and the collaborators used to save a favourite.
 */
abstract class ConfirmFavouriteViewModel(
    application: Application,
    repository: FavouriteRepositoryImpl,
    val onDismiss: () -> Unit,
    val onSaved: () -> Unit,
    eventTracker: EventTrackerImpl,
    nameValidator: NameValidatorImpl
) : BaseViewModel(application) {
    var favouriteType: DomainFavouriteType? = null
    var address: DomainAddress? = null
    /**
     * The constructor takes the concrete classes, but they are stored under their interface types,
     * so callers such as SaveFavouriteAction use only FavouriteRepository, EventTracker and
     * NameValidator.
     */
    val repository: FavouriteRepository = repository
    val eventTracker: EventTracker = eventTracker
    val nameValidator: NameValidator = nameValidator
    val title = MutableLiveData<String>()

    init {
        // Created but never used.
        MutableLiveData<String>()
    }

    val addressDescription = MutableLiveData<String>()
    val displayName = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Set to true by bindFavourite. SaveFavouriteAction sets it to false when a save starts and
     * back to true after a Failed or Rejected result, so after a successful save it stays false.
     */
    val isSaving = MutableLiveData<Boolean>().apply { value = false }
    val isCustomFavourite = MutableLiveData<Boolean>().apply { value = false }
    val saveResult = MutableLiveData<Event<ToastMessage>>()
    val errorEvents = MutableLiveData<Event<CouponServiceResult>>()

    override fun requestDismiss() {
        onDismiss()
    }

    /**
     * Every value is posted with postValue, so this can be called from any thread. Observers
     * receive the values later on the main thread, not before this method returns.
     */
    fun bindFavourite(type: DomainFavouriteType, address: DomainAddress) {
        favouriteType = type
        this.address = address
        selectTab(0)
        isSaving.postValue(true)
        isLoading.postValue(false)
        // Only CUSTOM counts as a custom favourite; HOME, WORK and any other type post false.
        isCustomFavourite.postValue(type == DomainFavouriteType.CUSTOM)
        errorMessage.postValue(getFormattedString(R.string.favourite_detail_screen_name_error, "30"))
        title.postValue(
            when (type) {
                DomainFavouriteType.HOME -> getString(R.string.favourite_add_screen_title_home)
                DomainFavouriteType.WORK -> getString(R.string.favourite_add_screen_title_work)
                else -> getString(R.string.favourite_add_screen_title_custom)
            }
        )
        addressDescription.postValue(address.description)
        // HOME and WORK start with a fixed display name; any other type starts with an empty name.
        displayName.postValue(
            when (type) {
                DomainFavouriteType.HOME -> getString(R.string.favourite_display_name_home)
                DomainFavouriteType.WORK -> getString(R.string.favourite_display_name_work)
                else -> ""
            }
        )
    }

    override fun refresh() {
        // Tracking runs on the IO dispatcher inside viewModelScope, so the tracker call does not
        // block the caller and ends if the model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(RefreshEvent)
        }
    }
}
