/*
 * Binds the add-favourite view's dismiss method as a no-argument callback.
 */
package app.booking.navigation2

import navigation.AddFavouriteView

fun DismissConfirmFavouriteFunction(view: AddFavouriteView): () -> Unit = view::dismiss
