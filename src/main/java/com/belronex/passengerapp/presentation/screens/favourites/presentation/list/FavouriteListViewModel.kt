/*
 * Drives the favourites list. load fetches favourites off the main thread, stores them and posts
 * row models, switching tabs for loading, success and failure. Favourite rows keep the order of
 * the stored list, so a row position indexes straight into it for editing or removal. Add-home and
 * add-work rows follow them. Navigation and back go to the lambdas passed in.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.list

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.favourites.compose.FavouriteItem
import app.favourites.compose.FavouriteListActionModel
import app.favourites.compose.FavouriteListItemModel
import app.favourites.compose.OnAddHomeSelectedRef
import app.favourites.compose.OnAddWorkSelectedRef
import app.favourites.compose.OnWorkSelectedRef
import app.model.Action
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import event.Event
import favourites.FavouriteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import on.Result
import strings.getString

/** The favourites list: saved favourites first (row index = favourite index), then add-home/add-work rows. */
class FavouriteListViewModel(
    application: Application,
    private val repository: FavouriteRepository,
    private val navigate: (Action) -> Unit,
    private val onBackAction: () -> Unit
) : BaseViewModel(application) {
    /**
     * In each load, tab 2 is selected while fetching, tab 0 once the list is in, and tab 1 on
     * failure; these getters follow tabs 0, 1 and 2.
     */
    val isFirst: LiveData<Boolean> get() = tabZeroVisibility
    val isSecond: LiveData<Boolean> get() = tabOneVisibility
    val isThird: LiveData<Boolean> get() = tabTwoVisibility
    val items = MutableLiveData<List<FavouriteListItemModel>>()
    val removalEvents = MutableLiveData<Event<RemovalRequest>>()
    private var favouriteType: DomainFavouriteType? = null
    /**
     * Set by every selectPosition call, even when the position has no favourite.
     */
    var pendingPosition: Int? = null
    private var favourites: List<DomainFavourite> = emptyList()

    data class RemovalRequest(val favourite: DomainFavourite)

    fun setFavouriteType(type: DomainFavouriteType?) {
        favouriteType = type
    }

    fun onAction(action: Action) = navigate(action)

    fun onBack() = onBackAction()

    /** Opens the favourite at [position] for editing. */
    fun selectPosition(position: Int) {
        pendingPosition = position
        // A position past the favourites, such as an action row, opens nothing: with two
        // favourites, position 2 finds no entry.
        favourites.getOrNull(position)?.let { onAction(Action.EditFavourite(it)) }
    }

    /** The delete action of row [position]: asks to confirm removing that favourite. */
    fun onItemClick(position: Int) {
        favourites.getOrNull(position)?.let { removalEvents.postValue(Event(RemovalRequest(it))) }
    }

    override fun onRetry() = load()

    /** Removes [favourite] on the server, then reloads the list. */
    fun removeFavourite(favourite: DomainFavourite) {
        // The list is reloaded once the delete call returns, so it shows the server's list after
        // the removal.
        viewModelScope.launch(Dispatchers.IO) {
            repository.delete(favourite)
            load()
        }
    }

    private fun load() {
        selectTab(2)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getFavourites()) {
                is Result.Success -> {
                    // Stored before the rows are posted, so a tap on a new row finds its
                    // favourite.
                    favourites = result.value
                    // postValue, because this runs on the IO dispatcher.
                    items.postValue(buildItems(result.value))
                    selectTab(0)
                }
                is Result.Failure -> selectTab(1)
            }
        }
    }

    private fun buildItems(list: List<DomainFavourite>): List<FavouriteListItemModel> {
        // One drawable is loaded and shared by every row.
        val icon = ContextCompat.getDrawable(getApplication(), R.drawable.ic_bookmark)
        // WORK favourites take OnWorkSelectedRef as their click. Every other type records its
        // type, then opens the row's favourite by position.
        val rows = list.map { favourite ->
            FavouriteItem(
                id = favourite.name,
                name = favourite.name,
                description = favourite.address?.description,
                icon = icon,
                onClick = if (favourite.type == DomainFavouriteType.WORK) OnWorkSelectedRef(this) else { position: Int ->
                    setFavouriteType(favourite.type)
                    selectPosition(position)
                }
            )
        }
        val actions = mutableListOf<FavouriteListItemModel>()
        // An add row appears only while no favourite has that type: a list holding just a home
        // favourite gets a row for it and an "add work" row.
        if (list.none { it.type == DomainFavouriteType.HOME }) {
            actions += FavouriteListActionModel(text = getString(R.string.favourite_add_home), onClick = { OnAddHomeSelectedRef(this)(0) })
        }
        if (list.none { it.type == DomainFavouriteType.WORK }) {
            actions += FavouriteListActionModel(text = getString(R.string.favourite_add_work), onClick = { OnAddWorkSelectedRef(this)(0) })
        }
        // Favourites come first, so a row index equals the favourite index for selectPosition and
        // onItemClick.
        return rows + actions
    }
}
