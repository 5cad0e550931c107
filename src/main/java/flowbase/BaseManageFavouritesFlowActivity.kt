package flowbase

import androidx.lifecycle.ViewModelProvider
import app.favourites.FavouritesViewModel
import com.belronex.passengerapp.presentation.base.BaseActivity
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/** Injection entry point for the manage-favourites flow activity. */
interface ManageFavouritesFlowActivityInjector {
    fun injectManageFavouritesFlowActivity(manageFavouritesFlowActivity: ManageFavouritesFlowActivity)
}

/**
 * Base for the manage-favourites flow activity that builds its own injection component and routes
 * view model creation through Hilt; the flow's fragments share its FavouritesViewModel.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseManageFavouritesFlowActivity<T : BaseViewModel> :
    BaseActivity<T>(FavouritesViewModel::class.java as Class<T>), GeneratedComponent {
    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as ManageFavouritesFlowActivityInjector)
                    .injectManageFavouritesFlowActivity(this as ManageFavouritesFlowActivity)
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
