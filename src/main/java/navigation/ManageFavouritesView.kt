/*
 * Screen operations the manage-favourites flow needs beyond the base view: address search, adding,
 * listing and opening favourites, closing and back press.
 */
package navigation

import base.BaseView
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

interface ManageFavouritesView : BaseView {

    fun showAddressSearch()

    fun addFavourite(type: DomainFavouriteType, address: com.belronex.core.domain.model.address.DomainAddress)

    fun dismiss()

    fun onBackPressed()

    fun showFavouriteList()

    fun openFavouriteDetails(type: DomainFavouriteType)
}
