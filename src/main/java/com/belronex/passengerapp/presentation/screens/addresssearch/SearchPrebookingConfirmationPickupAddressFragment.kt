/*
 * Shows the pickup-address search for a prebooking confirmation through its generic base fragment,
 * adding only a top content padding and a reload hook. An injected FavouriteActionsViewModel is
 * observed from onCreateView. Each result for which getContentIfNotHandled returns non-null
 * triggers viewModel.reload, so the list reflects changes to favourites.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.addresssearch.HiltSearchPrebookingConfirmationPickupAddressFragment
import app.addresssearch.SearchPrebookingConfirmationPickupAddressViewModel
import javax.inject.Inject
import app.theme.AppDimens
import wq.FavouriteActionsViewModel

class SearchPrebookingConfirmationPickupAddressFragment :
    HiltSearchPrebookingConfirmationPickupAddressFragment<SearchPrebookingConfirmationPickupAddressViewModel>(
        SearchPrebookingConfirmationPickupAddressViewModel::class.java
    ) {

    /**
     * Filled by injection, and it must be set before onCreateView, since reading an unset lateinit
     * property throws.
     */
    @Inject
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun getPaddingModifier(): Modifier {
        // Only the top edge is padded; the other sides keep their default of zero.
        return Modifier.padding(
            top = AppDimens.contentTopPadding
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reload whenever a favourite action has produced an unhandled result
        favouriteActionsViewModel.actionResult.observe(viewLifecycleOwner) { action ->
            action.getContentIfNotHandled()?.let {
                viewModel.reload()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
