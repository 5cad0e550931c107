package app.paymentmethods

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.injection.InjectedProvider
import com.belronex.passengerapp.presentation.base.ViewModelBinder
import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import hiltcontext.ContextChecks
import hiltinternal.ArgumentChecks
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/**
 * Hilt base of the booking's payment method list sheet: its injection component, a wrapped context, a Hilt view model
 * factory, and the sheet's list model (currentViewModel) from the injected factory in [provideViewModelStore]. As the
 * list's dialog does (PaymentMethodListFragment), the list is loaded on each resume and a cancel reaches the model.
 */
abstract class BaseBottomSheetFragment<T : PaymentMethodListViewModel>(private val viewModelClass: Class<T>) :
    BottomSheetDialogFragment(), GeneratedComponent {
    lateinit var viewModelFactory: InjectedProvider<T>
    var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    var parentContextAvailable = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    private val screenViewModel: T by lazy { ViewModelProvider(provideViewModelStore(), viewModelFactory).get(viewModelClass) }

    open fun provideViewModelStore(): ViewModelStore = viewModelStore

    fun currentViewModel(): T = screenViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewModelBinder.bindNavigation(currentViewModel(), context, viewLifecycleOwner)
        ViewModelBinder.bindDialogs(currentViewModel(), context, viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        currentViewModel().onRetry()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        currentViewModel().requestDismiss()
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

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as OfferPaymentMethodListInjector).injectOfferPaymentMethodList(this as OfferPaymentMethodListBottomSheetFragment)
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

/** Injection entry point for the booking's payment method list. */
interface OfferPaymentMethodListInjector {
    fun injectOfferPaymentMethodList(fragment: OfferPaymentMethodListBottomSheetFragment)
}
