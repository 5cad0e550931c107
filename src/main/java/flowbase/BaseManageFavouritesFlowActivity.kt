/*
 * Connects the manage-favourites activity to its injector and gives InjectedActivity
 * FavouritesViewModel as the view model class.
 */
package flowbase

import app.favourites.FavouritesViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.InjectedActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity

/** Hilt base of the manage-favourites flow activity; the flow's fragments share its FavouritesViewModel. */
abstract class BaseManageFavouritesFlowActivity<T : BaseViewModel> : InjectedActivity<T>(FavouritesViewModel::class.java) {
    /**
     * The component must implement ManageFavouritesFlowActivityInjector, and only
     * ManageFavouritesFlowActivity may extend this base; otherwise the casts throw
     * ClassCastException.
     */
    override fun inject(component: Any) =
        (component as ManageFavouritesFlowActivityInjector).injectManageFavouritesFlowActivity(this as ManageFavouritesFlowActivity)
}

/** Injection entry point for the manage-favourites flow activity. */
interface ManageFavouritesFlowActivityInjector {
    fun injectManageFavouritesFlowActivity(manageFavouritesFlowActivity: ManageFavouritesFlowActivity)
}
