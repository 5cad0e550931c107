package cards

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.cardscreen.CardDetailsViewModel
import com.belronex.passengerapp.presentation.screens.payments.ManagePaymentMethodsFlowEditCardFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import hiltcontext.ContextChecks
import hiltinternal.ArgumentChecks
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/** Hilt base of the manage-payment-methods flow's edit-card form: its injection component, a wrapped context and a Hilt view model factory. */
abstract class BaseManagePaymentMethodsFlowEditCardFragment<T : CardDetailsViewModel>(viewModelClass: Class<T>) :
    CardDetailsFragment<T>(viewModelClass), GeneratedComponent {
    var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    var parentContextAvailable = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            parentContextAvailable = ContextChecks.check(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        if (super.getContext() == null && !parentContextAvailable) return null
        initContextWrapper()
        return contextWrapper
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ManagePaymentMethodsFlowEditCardInjector).injectManagePaymentMethodsFlowEditCardFragment(this as ManagePaymentMethodsFlowEditCardFragment)
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    @Deprecated("Deprecated in Java")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        ArgumentChecks.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
        inject()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}

/** Injection entry point for the manage-payment-methods flow's edit-card form. */
interface ManagePaymentMethodsFlowEditCardInjector {
    fun injectManagePaymentMethodsFlowEditCardFragment(managePaymentMethodsFlowEditCardFragment: ManagePaymentMethodsFlowEditCardFragment)
}
