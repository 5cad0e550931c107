/*
 * Starts creating a new favourite of the given type by passing a CreateFavourite request to
 * onRatingSelected.
 */
package app.pickup

import com.belronex.core.domain.model.favourites.DomainFavouriteType

fun PickupViewModel.onAddFavourite(type: DomainFavouriteType) {
    onRatingSelected(CreateFavourite(type))
}
