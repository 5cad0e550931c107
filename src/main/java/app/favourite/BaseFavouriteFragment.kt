/*
 * Fragment base that links its own favourite view model to a shared FavouritesViewModel. Each
 * address posted to addressLiveData is written onto the favourite currently held in favourites,
 * which is then re-posted so observers of favourites see the change. Subclasses supply the shared
 * view model.
 */
package app.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.addresssearch.BaseViewModelFragment
import app.favourites.FavouritesViewModel

abstract class BaseFavouriteFragment<T : FavouriteViewModelBase>(viewModelClass: Class<T>) :
    BaseViewModelFragment<T>(viewModelClass) {

    abstract fun getAddressViewModel(): FavouritesViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Copies each selected address onto the favourite being edited.
        viewModel.addressLiveData.observe(viewLifecycleOwner) { address ->
            val favouritesViewModel = getAddressViewModel()
            // The posted address must be non-null, otherwise !! throws NullPointerException.
            val selectedAddress = address!!
            val favourite = favouritesViewModel.favourites.value
            // When favourites holds null, nothing is assigned, but null is still posted again.
            favourite?.address = selectedAddress
            favouritesViewModel.favourites.postValue(favourite)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
