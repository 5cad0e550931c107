/*
 * Base fragment for the user's payment method list. On attach it hands the context to
 * FragmentInjection, which fills viewModelFactory through UserPaymentMethodListInjector. The
 * screen's view model is created lazily from that factory and kept in the fragment's store. Once
 * the view exists, its navigation and dialogs are bound to the view lifecycle.
 */
package app.paymentmethods

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.injection.InjectedProvider
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.FragmentInjection
import com.belronex.passengerapp.presentation.base.ViewModelBinder
import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/**
 * Hilt base of the user's payment method list: its injection component, a wrapped context, a Hilt view model
 * factory, and the screen's view model (currentViewModel) from the injected factory.
 */
abstract class BaseFragment<T : BaseViewModel>(private val viewModelClass: Class<T>) : Fragment(), GeneratedComponent {
    /**
     * Lateinit and set during attach; reading screenViewModel before then throws.
     */
    lateinit var viewModelFactory: InjectedProvider<T>
    /**
     * The callback casts this fragment to UserPaymentMethodListFragment, so only that class can
     * extend this one.
     */
    private val injection = FragmentInjection(this) {
        (it as UserPaymentMethodListInjector).injectUserPaymentMethodListFragment(this as UserPaymentMethodListFragment)
    }

    /**
     * Kept in this fragment's viewModelStore, so it survives view recreation.
     */
    private val screenViewModel: T by lazy { ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass) }

    fun currentViewModel(): T = screenViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to viewLifecycleOwner ties navigation and dialog observers to the view, not to
        // the fragment.
        ViewModelBinder.bindNavigation(currentViewModel(), context, viewLifecycleOwner)
        ViewModelBinder.bindDialogs(currentViewModel(), context, viewLifecycleOwner)
    }

    final override fun generatedComponent(): Any = injection.component

    /**
     * Callers of getContext receive the injection's wrapped context.
     */
    final override fun getContext(): Context? = injection.context(super.getContext())

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The unwrapped super context goes to injection, because this class's getContext wraps it.
        injection.onAttach(super.getContext())
    }

    @Deprecated("Deprecated in Java")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Fragment's onAttach(Context) calls this overload when the fragment is hosted by an
        // activity, so injection gets both calls.
        injection.onAttach(activity, super.getContext())
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        injection.layoutInflater(super.onGetLayoutInflater(savedInstanceState))
}

/** Injection entry point for the user's payment method list. */
interface UserPaymentMethodListInjector {
    fun injectUserPaymentMethodListFragment(userPaymentMethodListFragment: UserPaymentMethodListFragment)
}
