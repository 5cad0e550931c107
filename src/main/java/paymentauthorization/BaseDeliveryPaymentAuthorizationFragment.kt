package paymentauthorization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.paymentauth.coroutines.PaymentAuthorizationFragment
import app.paymentauth.coroutines.PaymentAuthorizationViewModel
import com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import hiltcontext.ContextChecks
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/** Injects a DeliveryPaymentAuthorizationFragment (the delivery order's). */
interface DeliveryPaymentAuthorizationInjector {
    fun injectDeliveryPaymentAuthorizationFragment(fragment: DeliveryPaymentAuthorizationFragment)
}

/**
 * Hilt base of the delivery order's payment authorisation dialog: its injection component, a wrapped context and a Hilt
 * view model factory; it is injected through [DeliveryPaymentAuthorizationInjector] when attached.
 */
abstract class BaseDeliveryPaymentAuthorizationFragment<T : PaymentAuthorizationViewModel>(viewModelClass: Class<T>) :
    PaymentAuthorizationFragment<T>(viewModelClass), GeneratedComponent {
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

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            (generatedComponent() as DeliveryPaymentAuthorizationInjector).injectDeliveryPaymentAuthorizationFragment(this as DeliveryPaymentAuthorizationFragment)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
