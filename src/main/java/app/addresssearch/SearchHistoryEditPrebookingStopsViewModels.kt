/*
 * Specializes the base search for editing a history prebooking's stop. The title comes from a
 * string resource id, and a pick runs validation, the completion callback and dismissal in that
 * order.
 */
package app.addresssearch

import address2.AddressSearchRepositoryImpl
import android.app.Application
import app.booking.navigation2.CreateFavouriteRef
import app.booking.navigation2.PrebookFavouriteActionsFunction
import app.payment.PaymentRepository
import app.validation.AddressValidator
import strings.getString

/**
 * Address search for changing the pickup or a stop of a prebooking from the history (as the destination's search
 * does), titled [titleId]: the validator puts the picked address on the prebooking, then the edit screen is told and
 * the search closes.
 */
class SearchHistoryEditPrebookingStopAddressViewModel(
    application: Application,
    paymentRepository: PaymentRepository,
    addressSearchRepository: AddressSearchRepositoryImpl,
    dismissedFunction: () -> Unit,
    createFavouriteFunction: CreateFavouriteRef,
    actionsFunction: PrebookFavouriteActionsFunction,
    val addressValidator: AddressValidator,
    val onSelectionComplete: () -> Unit,
    private val titleId: Int
) : BaseAddressSearchViewModel(application, paymentRepository, addressSearchRepository, dismissedFunction, createFavouriteFunction,
    actionsFunction) {

    /**
     * A getter, so the string is looked up each time title is read.
     */
    override val title: String
        get() = getString(titleId)

    /**
     * The validator receives selectedAddress, possibly null, before the edit screen is notified;
     * the search closes last through the base requestDismiss.
     */
    override suspend fun onSelection() {
        addressValidator.validate(selectedAddress)
        onSelectionComplete.invoke()
        requestDismiss()
    }
}
