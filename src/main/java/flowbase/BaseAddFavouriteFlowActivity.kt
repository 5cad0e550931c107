package flowbase

import androidx.lifecycle.ViewModelProvider
import app.favourites.FavouritesViewModel
import com.belronex.passengerapp.presentation.base.BaseActivity
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/** Injection entry point for the add-favourite flow activity. */
interface AddFavouriteFlowActivityInjector {
    fun injectAddFavouriteFlowActivity(addFavouriteFlowActivity: AddFavouriteFlowActivity)
}

/**
 * Base for the add-favourite flow activity that builds its own injection component and routes
 * view model creation through Hilt. The view model is stored under FavouritesViewModel, the class
 * the flow's fragments ask the activity for.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseAddFavouriteFlowActivity<T : BaseViewModel> :
    BaseActivity<T>(FavouritesViewModel::class.java as Class<T>), GeneratedComponent {
    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as AddFavouriteFlowActivityInjector)
                    .injectAddFavouriteFlowActivity(this as AddFavouriteFlowActivity)
            }
        }
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
