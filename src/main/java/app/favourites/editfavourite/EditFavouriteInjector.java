/*
 * Injection target for the edit-favourite fragment's component, called once per fragment.
 */
package app.favourites.editfavourite;

import com.belronex.passengerapp.presentation.screens.favourites.editfavourite.EditFavouriteFragment;

public interface EditFavouriteInjector {
    void inject(EditFavouriteFragment editFavouriteFragment);
}
