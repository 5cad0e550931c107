/*
 * Connects the add-favourite activity to its injector and gives InjectedActivity
 * FavouritesViewModel as the view model class.
 */
package flowbase

import app.favourites.FavouritesViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.InjectedActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity

/** Hilt base of the add-favourite flow activity; the view model is stored under FavouritesViewModel, the class the flow's fragments ask the activity for. */
abstract class BaseAddFavouriteFlowActivity<T : BaseViewModel> : InjectedActivity<T>(FavouritesViewModel::class.java) {
    /**
     * The component must implement AddFavouriteFlowActivityInjector, and only
     * AddFavouriteFlowActivity may extend this base; otherwise the casts throw ClassCastException.
     */
    override fun inject(component: Any) =
        (component as AddFavouriteFlowActivityInjector).injectAddFavouriteFlowActivity(this as AddFavouriteFlowActivity)
}

/** Injection entry point for the add-favourite flow activity. */
interface AddFavouriteFlowActivityInjector {
    fun injectAddFavouriteFlowActivity(addFavouriteFlowActivity: AddFavouriteFlowActivity)
}
