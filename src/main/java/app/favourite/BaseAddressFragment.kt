/*
 * Runs the injection setup for the favourite address screen. When the fragment attaches, a
 * FragmentInjection helper builds the component. The helper then wraps the fragment's context and
 * layout inflater, and Hilt's factory backs the default view model provider. Subclasses supply
 * loadAddress, which runs once the view exists.
 */
package app.favourite

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.belronex.passengerapp.presentation.base.FragmentInjection
import com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress.EditFavouriteAddressFragment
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
    /**
     * The callback casts the component to the injector and this fragment to
     * EditFavouriteAddressFragment, so the concrete subclass has to be that fragment.
     */
    private val injection = FragmentInjection(this) {
        (it as EditFavouriteAddressFragmentInjector).injectEditFavouriteAddressFragment(this as EditFavouriteAddressFragment)
    }

    abstract fun loadAddress()

    /**
     * Exposes the view model held by BaseFavouriteFragment to code outside the class hierarchy.
     */
    fun editViewModel(): T = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, so the view is set up before the address starts loading.
        loadAddress()
    }

    final override fun generatedComponent(): Any = injection.component

    /**
     * Every context handed out is the helper's wrapped one.
     */
    final override fun getContext(): Context? = injection.context(super.getContext())

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // super.getContext() skips the override above, so the helper receives the platform context
        // rather than its own wrapped one.
        injection.onAttach(super.getContext())
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The deprecated Activity callback also feeds the helper and passes the activity as well.
        injection.onAttach(activity, super.getContext())
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        injection.layoutInflater(super.onGetLayoutInflater(savedInstanceState))
}
