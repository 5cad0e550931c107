/*
 * Binds a ManageFavouritesActivityView into a no-argument callback, and invoking it forwards to
 * the view's back-from-edit handler.
 */
package app.booking.navigation2

import navigation.ManageFavouritesActivityView

/** Callable reference to ManageFavouritesActivityView.onBackFromEditFavouriteAddress(). */
class BackFromEditFavouriteAddressReference(private val receiver: ManageFavouritesActivityView) : () -> Unit {
    override fun invoke(): Unit = receiver.onBackFromEditFavouriteAddress()
}
