/*
 * Packages the favourites view's dismiss method as a no-argument callback that keeps that view.
 */
package app.booking.navigation2

import navigation.ManageFavouritesActivityView

/** Callable reference to ManageFavouritesActivityView.dismiss(). */
class DismissReference(private val receiver: ManageFavouritesActivityView) : () -> Unit {
    override fun invoke(): Unit = receiver.dismiss()
}
