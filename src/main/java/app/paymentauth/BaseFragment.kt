package app.paymentauth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvent
import app.injection.InjectedProvider
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.ViewModelBinder
import com.belronex.passengerapp.presentation.screens.booking.paymentauthorization.PaymentAuthorizationConfirmationFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import hiltcontext.ContextChecks
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories
import kotlinx.coroutines.launch
import tracking.EventTracker

/** Injects the payment authorisation's confirmation page. */
interface PaymentAuthorizationConfirmationInjector {
    fun injectPaymentAuthorizationConfirmationFragment(fragment: PaymentAuthorizationConfirmationFragment)
}

/**
 * Hilt base of the payment authorisation's confirmation page: its injection component, a wrapped context, a Hilt
 * view model factory, the page's view model (currentViewModel) and its screen-view tracking.
 */
abstract class BaseFragment<T : BaseViewModel>(private val viewModelClass: Class<T>) : Fragment(), GeneratedComponent {
    lateinit var viewModelFactory: InjectedProvider<T>
    lateinit var eventTracker: EventTracker
    var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    var parentContextAvailable = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    private val screenViewModel: T by lazy { ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass) }

    fun currentViewModel(): T = screenViewModel

    /** Reports that this page was shown. */
    inner class ScreenTracker {
        fun track() {
            lifecycleScope.launch { eventTracker.track(AnalyticsEvent("screen_view", this@BaseFragment.javaClass.simpleName)) }
        }
    }

    fun screenTracker() = ScreenTracker()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewModelBinder.bindNavigation(currentViewModel(), context, viewLifecycleOwner)
        ViewModelBinder.bindDialogs(currentViewModel(), context, viewLifecycleOwner)
    }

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
            (generatedComponent() as PaymentAuthorizationConfirmationInjector)
                .injectPaymentAuthorizationConfirmationFragment(this as PaymentAuthorizationConfirmationFragment)
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
