package creditcard

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity
import com.belronex.passengerapp.presentation.base.BaseActivity
import com.belronex.passengerapp.presentation.base.BaseViewModel
import contextaware.ContextAvailableListener
import dagger.hilt.android.internal.managers.ActivityComponentManager
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories
import viewmodels.SimpleViewModelFactory

/**
 * Hilt base of the add-card flow activity: builds its own injection component and routes view model
 * creation through Hilt.
 */
@Suppress("UNCHECKED_CAST")
abstract class AddCardBaseActivity<T : BaseViewModel> :
    BaseActivity<T>(SimpleViewModelFactory::class.java as Class<T>), GeneratedComponent {
    @Volatile
    var componentManager: ActivityComponentManager? = null

    val componentLock = Any()

    var injected = false

    init {
        // Registered in the constructor so injection runs before onCreate.
        addOnContextAvailableListener(AddCardFlowActivityContextAvailableListener(this as AddCardFlowActivity))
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

/** Injects the add-card flow activity once, when its context becomes available. */
class AddCardFlowActivityContextAvailableListener(val activity: AddCardFlowActivity) : ContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        val base: AddCardBaseActivity<*> = activity
        if (base.injected) return
        base.injected = true
        (base.generatedComponent() as AddCardFlowActivityInjector).injectAddCardFlowActivity(activity)
    }
}

/** Injection entry point for the add-card flow activity. */
interface AddCardFlowActivityInjector {
    fun injectAddCardFlowActivity(addCardFlowActivity: AddCardFlowActivity)
}
