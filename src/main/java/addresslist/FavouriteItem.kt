package addresslist

import com.belronex.core.domain.model.favourites.DomainFavourite

/** A saved favourite in the search list. */
data class FavouriteItem(val item: DomainFavourite)
