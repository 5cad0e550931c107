/*
 * Shows the via-address search for a prebooking confirmation, mirroring the pickup screen with
 * top-only padding and a reload whenever an unhandled favourite action result arrives. Its extra
 * step is initViaAddress, which takes the via id from the navigation arguments, stores it on the
 * view model and only then starts loading.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.navArgs
import app.addresssearch.HiltViaAddressBaseFragment
import app.addresssearch.SearchPrebookingConfirmationViaAddressArgs
import app.addresssearch.SearchPrebookingConfirmationViaAddressViewModel
import javax.inject.Inject
import app.theme.AppDimens
import wq.FavouriteActionsViewModel

class SearchPrebookingConfirmationViaAddressFragment :
    HiltViaAddressBaseFragment<SearchPrebookingConfirmationViaAddressViewModel>(
        SearchPrebookingConfirmationViaAddressViewModel::class.java
    ) {

    @Inject
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun getPaddingModifier(): Modifier {
        return Modifier.padding(
            top = AppDimens.contentTopPadding
        )
    }

    /**
     * The observer is registered on each view creation and is bound to viewLifecycleOwner, so it
     * lasts only as long as this view, not the whole fragment.
     */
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

    override fun initViaAddress() {
        val args: SearchPrebookingConfirmationViaAddressArgs by navArgs()
        // viaId is assigned before loadData so that the load runs for this destination's via stop.
        viewModel.viaId = args.viaId
        viewModel.loadData()
    }
}
