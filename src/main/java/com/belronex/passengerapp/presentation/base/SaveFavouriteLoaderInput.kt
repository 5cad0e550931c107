/*
 * Singleton LoaderInput supplying the save favourite loading string resource.
 */
package com.belronex.passengerapp.presentation.base

import com.belronex.unitedtaxis.R

object SaveFavouriteLoaderInput : LoaderInput(
    loadingText = R.string.save_favourite_loader_input
)
