/*
 * Screen operations the add-favourite flow needs beyond the base view: address search, adding a
 * favourite and closing.
 */
package navigation

import base.BaseView
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

interface AddFavouriteView : BaseView {

    fun showAddressSearch()

    fun addFavourite(type: DomainFavouriteType, address: DomainAddress)

    fun dismiss()
}
