/*
 * Holds a ManageFavouritesActivityView and forwards each invoke to its back-from-edit handler,
 * exactly as BackFromEditFavouriteAddressReference does.
 */
package app.booking.navigation2

import navigation.ManageFavouritesActivityView

/** Callable reference to ManageFavouritesActivityView.onBackFromEditFavouriteAddress(). */
class BackFromEditFavouriteAddressAltReference(private val receiver: ManageFavouritesActivityView) : () -> Unit {
    override fun invoke(): Unit = receiver.onBackFromEditFavouriteAddress()
}
