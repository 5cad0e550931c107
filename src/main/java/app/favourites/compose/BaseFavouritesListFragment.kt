/*
 * Runs the injection setup for the favourites list. When the fragment attaches, a
 * FragmentInjection helper builds the component and then wraps the context and inflater. The
 * list's own view model does not come from the default Hilt factory. It is built lazily from the
 * injected viewModelFactory, so injection in onAttach has to happen before anything calls
 * listViewModel.
 */
package app.favourites.compose

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.injection.InjectedProvider
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.FragmentInjection
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/** Injection entry point for the favourites list. */
interface FavouritesListFragmentInjector {
    fun injectFavouritesListFragment(favouritesListFragment: FavouritesListFragment)
}

/**
 * Base for the favourites list: supplies its injection component, a wrapped context and a Hilt
 * view model factory; the list's view model comes from the injected factory.
 */
abstract class BaseFavouritesListFragment<T : BaseViewModel>(private val viewModelClass: Class<T>) :
    Fragment(), GeneratedComponent {
    /**
     * Injection fills this in. Because it is lateinit, reading it earlier throws.
     */
    lateinit var viewModelFactory: InjectedProvider<T>
    /**
     * The cast requires the concrete fragment to be FavouritesListFragment.
     */
    private val injection = FragmentInjection(this) {
        (it as FavouritesListFragmentInjector).injectFavouritesListFragment(this as FavouritesListFragment)
    }

    /** Lazy, so the factory must be injected (onAttach) before the first read. */
    private val viewModel: T by lazy { ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass) }

    /**
     * The first call creates the model in this fragment's viewModelStore. Later calls return that
     * same instance, and so does a ViewModelProvider that reuses the store.
     */
    fun listViewModel(): T = viewModel

    final override fun generatedComponent(): Any = injection.component

    final override fun getContext(): Context? = injection.context(super.getContext())

    /**
     * Hilt's factory only serves view models requested through the default provider. The list
     * model above uses viewModelFactory instead.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // super.getContext() is the unwrapped platform context, which bypasses the override above.
        injection.onAttach(super.getContext())
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The deprecated Activity callback feeds the helper as well, including the activity.
        injection.onAttach(activity, super.getContext())
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        injection.layoutInflater(super.onGetLayoutInflater(savedInstanceState))
}
