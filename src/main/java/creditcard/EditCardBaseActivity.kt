package creditcard

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.belronex.passengerapp.presentation.screens.payments.presentation.EditCardFlowActivity
import com.belronex.passengerapp.presentation.base.BaseActivity
import com.belronex.passengerapp.presentation.base.BaseViewModel
import contextaware.ContextAvailableListener
import dagger.hilt.android.internal.managers.ActivityComponentManager
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories
import viewmodels.ProfileViewModelFactory

/**
 * Hilt base of the edit-card flow activity: builds its own injection component and routes view model
 * creation through Hilt.
 */
@Suppress("UNCHECKED_CAST")
abstract class EditCardBaseActivity<T : BaseViewModel> :
    BaseActivity<T>(ProfileViewModelFactory::class.java as Class<T>), GeneratedComponent {
    @Volatile
    var componentManager: ActivityComponentManager? = null

    val componentLock = Any()

    var injected = false

    init {
        // Registered in the constructor so injection runs before onCreate.
        addOnContextAvailableListener(EditCardFlowActivityContextAvailableListener(this as EditCardFlowActivity))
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

/** Injects the edit-card flow activity once, when its context becomes available. */
class EditCardFlowActivityContextAvailableListener(val activity: EditCardFlowActivity) : ContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        val base: EditCardBaseActivity<*> = activity
        if (base.injected) return
        base.injected = true
        (base.generatedComponent() as EditCardFlowActivityInjector).injectEditCardFlowActivity(activity)
    }
}

/** Injection entry point for the edit-card flow activity. */
interface EditCardFlowActivityInjector {
    fun injectEditCardFlowActivity(editCardFlowActivity: EditCardFlowActivity)
}
