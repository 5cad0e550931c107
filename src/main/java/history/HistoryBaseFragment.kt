/*
 * Gives the history fragment Hilt-style injection by delegating to FragmentInjection: onAttach
 * passes it the attached context, and the component, context and layout inflater the fragment
 * exposes all come from it. The component it builds is cast to HistoryFragmentInjector to inject
 * the fragment, which supplies viewModelFactory for the lazy view model.
 */
package history

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.injection.InjectedProvider
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.FragmentInjection
import com.belronex.passengerapp.presentation.history.presentation.HistoryFragment
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/** Injection entry point for the history list. */
interface HistoryFragmentInjector {
    fun injectHistoryFragment(historyFragment: HistoryFragment)
}

/**
 * Base for the history list: supplies its injection component, a wrapped context and a Hilt
 * view model factory; the history view model comes from the injected factory.
 */
abstract class HistoryBaseFragment<T : BaseViewModel>(private val viewModelClass: Class<T>) :
    Fragment(), GeneratedComponent {
    /**
     * lateinit: reading it before injection throws UninitializedPropertyAccessException, and the
     * lazy view model reads it on first use.
     */
    lateinit var viewModelFactory: InjectedProvider<T>
    /**
     * Both casts throw unless the component implements HistoryFragmentInjector and this fragment
     * is a HistoryFragment.
     */
    private val injection = FragmentInjection(this) {
        (it as HistoryFragmentInjector).injectHistoryFragment(this as HistoryFragment)
    }

    /** Lazy, so the factory must be injected (onAttach) before the first read. */
    private val viewModel: T by lazy { ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass) }

    fun historyViewModel(): T = viewModel

    final override fun generatedComponent(): Any = injection.component

    /**
     * The unwrapped super context is passed in for FragmentInjection to wrap; before attach it is
     * null.
     */
    final override fun getContext(): Context? = injection.context(super.getContext())

    /**
     * Hilt builds this factory around the fragment's default one; it is final so subclasses cannot
     * replace it.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // super.getContext() is read rather than this.getContext() so FragmentInjection receives
        // the unwrapped context.
        injection.onAttach(super.getContext())
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The deprecated activity callback forwards too, so injection still receives the activity
        // along with the unwrapped context.
        injection.onAttach(activity, super.getContext())
    }

    /**
     * FragmentInjection receives the platform inflater and returns the one this fragment's views
     * are inflated with.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        injection.layoutInflater(super.onGetLayoutInflater(savedInstanceState))
}
