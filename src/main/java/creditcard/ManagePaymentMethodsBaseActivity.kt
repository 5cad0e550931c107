package creditcard

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity
import com.belronex.passengerapp.presentation.base.BaseActivity
import com.belronex.passengerapp.presentation.base.BaseViewModel
import contextaware.ContextAvailableListener
import dagger.hilt.android.internal.managers.ActivityComponentManager
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories
import viewmodels.ContactViewModelFactory

/**
 * Hilt base of the manage-payment-methods flow activity: builds its own injection component and routes view model
 * creation through Hilt.
 */
@Suppress("UNCHECKED_CAST")
abstract class ManagePaymentMethodsBaseActivity<T : BaseViewModel> :
    BaseActivity<T>(ContactViewModelFactory::class.java as Class<T>), GeneratedComponent {
    @Volatile
    var componentManager: ActivityComponentManager? = null

    val componentLock = Any()

    var injected = false

    init {
        // Registered in the constructor so injection runs before onCreate.
        addOnContextAvailableListener(ManagePaymentMethodsFlowActivityContextAvailableListener(this as ManagePaymentMethodsFlowActivity))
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

/** Injects the manage-payment-methods flow activity once, when its context becomes available. */
class ManagePaymentMethodsFlowActivityContextAvailableListener(val activity: ManagePaymentMethodsFlowActivity) : ContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        val base: ManagePaymentMethodsBaseActivity<*> = activity
        if (base.injected) return
        base.injected = true
        (base.generatedComponent() as ManagePaymentMethodsFlowActivityInjector).injectManagePaymentMethodsFlowActivity(activity)
    }
}

/** Injection entry point for the manage-payment-methods flow activity. */
interface ManagePaymentMethodsFlowActivityInjector {
    fun injectManagePaymentMethodsFlowActivity(managePaymentMethodsFlowActivity: ManagePaymentMethodsFlowActivity)
}
