package bridator

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity
import com.belronex.passengerapp.presentation.base.BaseActivity
import com.belronex.passengerapp.presentation.base.BaseViewModel
import contextaware.ContextAvailableListener
import dagger.hilt.android.internal.managers.ActivityComponentManager
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/**
 * Hilt base of the tips activity: builds its own injection component and routes view model
 * creation through Hilt.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseTipsActivity<T : BaseViewModel> :
    BaseActivity<T>(BridaTorViewModelFactory::class.java as Class<T>), GeneratedComponent {
    @Volatile
    var componentManager: ActivityComponentManager? = null

    val componentLock = Any()

    var injected = false

    init {
        // Registered in the constructor so injection runs before onCreate.
        addOnContextAvailableListener(TipsActivityContextAvailableListener(this as TipsActivity))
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

/** Injects the tips activity once, when its context becomes available. */
class TipsActivityContextAvailableListener(val activity: TipsActivity) : ContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        val base: BaseTipsActivity<*> = activity
        if (base.injected) return
        base.injected = true
        (base.generatedComponent() as TipsActivityInjector).injectTipsActivity(activity)
    }
}

/** Injection entry point for the tips activity. */
interface TipsActivityInjector {
    fun injectTipsActivity(tipsActivity: TipsActivity)
}
