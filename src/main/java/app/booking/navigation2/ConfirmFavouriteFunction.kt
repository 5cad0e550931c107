/*
 * Binds the add-favourite view's confirm step as a module-internal callback that takes the
 * favourite type first, then the address.
 */
package app.booking.navigation2

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import navigation.AddFavouriteView

internal fun ConfirmFavouriteFunction(view: AddFavouriteView): (DomainFavouriteType, DomainAddress) -> Unit =
    view::goToConfirmFavourite
