package base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.belronex.passengerapp.presentation.base.BaseDialogFragment2
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.web.WebFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import hiltcontext.ContextChecks
import hiltinternal.ArgumentChecks
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/**
 * Base for the web screen: its injection component, a wrapped context, a Hilt view model factory, and
 * system back routed to onBackPressed while isBackEnabled.
 */
abstract class BaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseDialogFragment2<T>(viewModelClass), GeneratedComponent {
    private var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    private var parentContextAvailable = false
    @Volatile private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    open val isBackEnabled: Boolean
        get() = false

    /** Leaving the screen: the view model's dismiss. */
    open fun onBackPressed() = viewModel.requestDismiss()

    final override fun generatedComponent(): Any =
        (componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }).generatedComponent()

    final override fun getContext(): Context? {
        if (super.getContext() == null && !parentContextAvailable) return null
        initContextWrapper()
        return contextWrapper
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            parentContextAvailable = ContextChecks.check(super.getContext())
        }
    }

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as WebInjector).inject(this as WebFragment)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        ArgumentChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(isBackEnabled) {
            override fun handleOnBackPressed() = onBackPressed()
        })
    }
}
