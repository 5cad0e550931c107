/*
 * Shared base for the add and edit favourite view models, built on the address search view model.
 * It settles which favourite type is handled, taken from an explicit value or from navigation
 * parameters, and keeps the header title in step with it. Picking an address runs the subclass's
 * save, and addressLiveData carries the saved address out.
 */
package app.favourite

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.addresssearch.BaseAddressSearchViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.trackAsync
import app.model.Action
import address2.AddressSearchRepositoryImpl
import favouriteevents.FavouriteBackEvent
import app.payment.PaymentRepository
import on.Result as Result2
import navigation.GetNavigationParamsUseCase
import bridator.BridaTorParams
import tracking.EventTracker
import tracking.EventTracker as Tracker
import search.TipScreenEvent

abstract class FavouriteViewModelBase(
    application: Application,
    paymentRepository: PaymentRepository,
    addressSearchRepository: AddressSearchRepositoryImpl,
    dismissAction: () -> Unit,
    favouriteSource: BridaTorParams,
    errorHandler: EventTracker
) : BaseAddressSearchViewModel(
    application,
    paymentRepository,
    addressSearchRepository,
    dismissAction,
    {},
    {}
) {

    // The JvmName on the setter avoids a JVM signature clash with setFavouriteType, which takes
    // the same parameter type.
    @set:JvmName("assignFavouriteType") var favouriteType: DomainFavouriteType? = null

    abstract fun getScreenTitle(): String

    override val title: String get() = getScreenTitle()

    abstract suspend fun save()

    override suspend fun onSelection() = save()

    fun updateTitle() = headerState.postValue(TipScreenEvent(title = title))

    private val favouriteSource: GetNavigationParamsUseCase = favouriteSource

    val errorHandler: Tracker = errorHandler

    val addressLiveData = MutableLiveData<DomainAddress>()

    fun navigateBack() {
        trackAsync(errorHandler, FavouriteBackEvent)
    }

    fun setFavouriteType(customFavouriteType: DomainFavouriteType?) {
        // An explicit type wins. Otherwise, a successful lookup yielding Action.CreateFavourite
        // supplies its type, and any other action or a Failure gives CUSTOM.
        favouriteType = customFavouriteType ?: when (val result = favouriteSource.execute()) {
            is Result2.Success -> when (result.value) {
                is Action.CreateFavourite -> (result.value as Action.CreateFavourite).type
                else -> DomainFavouriteType.CUSTOM
            }
            is Result2.Failure -> DomainFavouriteType.CUSTOM
        }

        updateTitle()
    }
}
