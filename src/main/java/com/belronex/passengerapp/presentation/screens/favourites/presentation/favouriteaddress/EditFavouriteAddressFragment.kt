/*
 * Address-editing screen built on the shared address fragment, which is pointed at a favourites
 * view model held by the host activity.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress

import app.favourite.BaseAddressFragment
import app.favourite.EditFavouriteAddressFragmentArgs
import app.favourite.EditFavouriteViewModel
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import flowmodels.FavouritesViewModel

class EditFavouriteAddressFragment : BaseAddressFragment<EditFavouriteViewModel>(EditFavouriteViewModel::class.java) {

    /**
     * Scoped to the host activity rather than this fragment, so it survives the fragment.
     */
    private val favouritesViewModel: FavouritesViewModel by activityViewModels()
    override fun getAddressViewModel() = favouritesViewModel

    override fun loadAddress() {
        val args: EditFavouriteAddressFragmentArgs by navArgs()
        // Only the favourite type is taken from the arguments and passed to the edit view model.
        editViewModel().setFavouriteType(args.favouriteType)
    }
}
