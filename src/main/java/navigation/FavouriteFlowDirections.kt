/*
 * Builds the navigation actions of the two favourite graphs, each an action id plus an argument
 * Bundle.
 */
package navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.unitedtaxis.R

/** Navigation action with a bundle of arguments (what Safe Args generates). */
private class ArgsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

/**
 * Shared by both paths that pass type and address: the type goes in as a Serializable under
 * favouriteType and the address as a Parcelable under address. The destinations read these keys,
 * so renaming one here alone leaves that argument missing.
 */
private fun detailsArgs(type: DomainFavouriteType, address: DomainAddress) =
    Bundle().apply { putSerializable("favouriteType", type); putParcelable("address", address) }

/** Directions of nav_graph_add_favourite. */
object AddFavouriteFlowDirections {
    fun navigateFavouriteDetails(type: DomainFavouriteType, address: DomainAddress): NavDirections =
        ArgsDirections(R.id.navigate_favourite_details, detailsArgs(type, address))

    /**
     * Actions with no arguments use ActionOnlyNavDirections, whose bundle is empty.
     */
    fun navigateHome(): NavDirections = ActionOnlyNavDirections(R.id.navigate_home)
}

/** Directions of nav_graph_manage_favourites. */
object ManageFavouritesFlowDirections {
    fun navigateAddFavourite(type: DomainFavouriteType, address: DomainAddress): NavDirections =
        ArgsDirections(R.id.navigate_add_favourite, detailsArgs(type, address))

    /**
     * The whole favourite is passed as one Parcelable under favourite.
     */
    fun navigateEditFavourite(favourite: DomainFavourite): NavDirections =
        ArgsDirections(R.id.navigate_edit_favourite, Bundle().apply { putParcelable("favourite", favourite) })

    /**
     * Carries the type only, without the address that the add flow's action of the same id sends.
     */
    fun navigateFavouriteDetails(type: DomainFavouriteType): NavDirections =
        ArgsDirections(R.id.navigate_favourite_details, Bundle().apply { putSerializable("favouriteType", type) })

    fun navigateFavouriteList(): NavDirections = ActionOnlyNavDirections(R.id.navigate_favourite_list)
}
