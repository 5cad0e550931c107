/*
 * Turns the add-favourite view's back-from-confirm handler into a plain no-argument callback.
 */
package app.booking.navigation2

import navigation.AddFavouriteView

fun BackFromConfirmFavouriteFunction(view: AddFavouriteView): () -> Unit = view::onBackFromConfirmFavourite
