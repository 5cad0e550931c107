package app.favourite

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress.EditFavouriteAddressFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import hiltcontext.ContextChecks
import hiltinternal.ArgumentChecks
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/** Injection entry point for the favourite's address search. */
interface EditFavouriteAddressFragmentInjector {
    fun injectEditFavouriteAddressFragment(editFavouriteAddressFragment: EditFavouriteAddressFragment)
}

/**
 * Base for the favourite's address search: supplies its injection component, a wrapped context and
 * a Hilt view model factory; the screen loads its favourite once its view exists.
 */
abstract class BaseAddressFragment<T : FavouriteViewModelBase>(viewModelClass: Class<T>) :
    BaseFavouriteFragment<T>(viewModelClass), GeneratedComponent {
    var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    var parentContextAvailable = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    abstract fun loadAddress()

    fun editViewModel(): T = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAddress()
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        if (super.getContext() == null && !parentContextAvailable) return null
        initContextWrapper()
        return contextWrapper
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
                as ViewComponentManager.FragmentContextWrapper
            parentContextAvailable = ContextChecks.check(super.getContext())
        }
    }

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as EditFavouriteAddressFragmentInjector)
                .injectEditFavouriteAddressFragment(this as EditFavouriteAddressFragment)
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
}
