package app.addresssearch

import address2.AddressSearchRepositoryImpl
import android.app.Application
import app.booking.navigation2.CreateFavouriteRef
import app.booking.navigation2.PrebookFavouriteActionsFunction
import app.payment.PaymentRepository
import app.validation.AddressValidator
import com.belronex.unitedtaxis.R
import strings.getString

/**
 * Address search for changing the pickup of a prebooking from the history (as the destination's search does): the
 * validator puts the picked address on the prebooking, then the edit screen is told and the search closes.
 */
class SearchHistoryEditPrebookingPickupAddressViewModel(
    application: Application,
    paymentRepository: PaymentRepository,
    addressSearchRepository: AddressSearchRepositoryImpl,
    dismissedFunction: () -> Unit,
    createFavouriteFunction: CreateFavouriteRef,
    actionsFunction: PrebookFavouriteActionsFunction,
    val addressValidator: AddressValidator,
    val onSelectionComplete: () -> Unit
) : BaseAddressSearchViewModel(application, paymentRepository, addressSearchRepository, dismissedFunction, createFavouriteFunction,
    actionsFunction) {

    override val title: String
        get() = getString(R.string.generic_header_pickup)

    override suspend fun onSelection() {
        addressValidator.validate(selectedAddress)
        onSelectionComplete.invoke()
        requestDismiss()
    }
}

/** Address search for a stop of a prebooking from the history: the one it was opened for, or a new stop. */
class SearchHistoryEditPrebookingViaAddressViewModel(
    application: Application,
    paymentRepository: PaymentRepository,
    addressSearchRepository: AddressSearchRepositoryImpl,
    dismissedFunction: () -> Unit,
    createFavouriteFunction: CreateFavouriteRef,
    actionsFunction: PrebookFavouriteActionsFunction,
    val addressValidator: AddressValidator,
    val onSelectionComplete: () -> Unit
) : BaseAddressSearchViewModel(application, paymentRepository, addressSearchRepository, dismissedFunction, createFavouriteFunction,
    actionsFunction) {

    override val title: String
        get() = getString(R.string.generic_header_via)

    override suspend fun onSelection() {
        addressValidator.validate(selectedAddress)
        onSelectionComplete.invoke()
        requestDismiss()
    }
}
