/*
 * Bottom sheet that reads a favourite from its navigation arguments and gives it to a view model
 * kept in the host activity's store.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.components

import actionsheet.FavouriteActionsArgs
import app.favouriteactions.FavouriteActionsViewModel
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs

class FavouriteActionsBottomSheetFragment : BaseBottomSheetFragment<FavouriteActionsViewModel>(FavouriteActionsViewModel::class.java) {

    /**
     * Using the activity's store lets the view model outlive this sheet and be shared within the
     * activity.
     */
    override fun provideViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: FavouriteActionsArgs by navArgs()
        // Set before super.onViewCreated, so the favourite is already in place for the base class.
        viewModel.favourite = args.favourite
        super.onViewCreated(view, savedInstanceState)
    }
}
