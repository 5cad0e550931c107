/*
 * Shows the save step for a favourite. onAttach injects the fragment through the Hilt-generated
 * component, cast to ConfirmFavouriteInjector. onViewCreated then passes the favourite's type and
 * address from the arguments to the view model.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.details

import android.content.Context
import android.os.Bundle
import android.view.View
import app.favourite.confirm.ConfirmFavouriteViewModel
import app.favourite.confirm.RideScreenFragment
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import dagger.hilt.android.internal.managers.FragmentComponentManager

/** Injection entry point for the favourites' details step. */
interface ConfirmFavouriteInjector {
    fun injectConfirmFavouriteFragment(confirmFavouriteFragment: ConfirmFavouriteFragment)
}

/** The details step of both favourites flows: the picked address under its type (a custom one named), then saved. */
class ConfirmFavouriteFragment : RideScreenFragment<ConfirmFavouriteViewModel>(ConfirmFavouriteViewModel::class.java) {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as ConfirmFavouriteInjector).injectConfirmFavouriteFragment(this)
    }

    /**
     * The single-argument getSerializable and getParcelable are deprecated on newer Android API
     * levels.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Both arguments are required: a missing "favouriteType" fails the cast and a missing
        // "address" fails the !! check, and either one throws.
        viewModel.bindFavourite(args.getSerializable("favouriteType") as DomainFavouriteType, args.getParcelable<DomainAddress>("address")!!)
    }
}
