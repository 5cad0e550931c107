package history

import androidx.lifecycle.ViewModelProvider
import app.history.HistoryTabViewModel
import com.belronex.passengerapp.presentation.base.BaseActivity
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/** Injection entry point for the history activity. */
interface HistoryActivityInjector {
    fun injectHistoryActivity(historyActivity: HistoryActivity)
}

/**
 * Base for the history activity that builds its own injection component and routes view model
 * creation through Hilt.
 */
@Suppress("UNCHECKED_CAST")
abstract class HistoryBaseActivity<T : BaseViewModel> :
    BaseActivity<T>(HistoryTabViewModel::class.java as Class<T>), GeneratedComponent {
    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    var injected = false

    init {
        // Injected once, when the context becomes available, before onCreate reads the view model.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as HistoryActivityInjector).injectHistoryActivity(this as HistoryActivity)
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
