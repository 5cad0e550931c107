/*
 * Base fragment for the payment authorisation's confirmation page. onAttach hands the unwrapped
 * context to FragmentInjection, whose callback fills viewModelFactory and eventTracker. The page's
 * view model is created lazily from that factory, so it has to be read only after attach. From
 * then on, getContext and the layout inflater come wrapped by the injection. onViewCreated binds
 * the model's navigation and dialogs to the view's lifecycle.
 */
package app.paymentauth

import analytics.AnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.injection.InjectedProvider
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.FragmentInjection
import com.belronex.passengerapp.presentation.base.ViewModelBinder
import com.belronex.passengerapp.presentation.screens.booking.paymentauthorization.PaymentAuthorizationConfirmationFragment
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
    /**
     * The injection callback casts the component and this fragment to the confirmation types, so
     * only PaymentAuthorizationConfirmationFragment can extend this class without a
     * ClassCastException.
     */
    private val injection = FragmentInjection(this) {
        (it as PaymentAuthorizationConfirmationInjector).injectPaymentAuthorizationConfirmationFragment(this as PaymentAuthorizationConfirmationFragment)
    }

    /**
     * The model is kept in this fragment's own viewModelStore, so a recreated view gets the same
     * instance. Reading it before injection has set viewModelFactory throws, because that field is
     * lateinit.
     */
    private val screenViewModel: T by lazy { ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass) }

    fun currentViewModel(): T = screenViewModel

    /** Reports that this page was shown. */
    inner class ScreenTracker {
        fun track() {
            // The event runs in lifecycleScope and is cancelled if the fragment is destroyed
            // first. It is named after the runtime subclass, for example
            // PaymentAuthorizationConfirmationFragment.
            lifecycleScope.launch { eventTracker.track(AnalyticsEvent("screen_view", this@BaseFragment.javaClass.simpleName)) }
        }
    }

    fun screenTracker() = ScreenTracker()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bindings use viewLifecycleOwner, so their observers stop when the view is destroyed
        // rather than the fragment.
        ViewModelBinder.bindNavigation(currentViewModel(), context, viewLifecycleOwner)
        ViewModelBinder.bindDialogs(currentViewModel(), context, viewLifecycleOwner)
    }

    final override fun generatedComponent(): Any = injection.component

    /**
     * Every caller of getContext receives the injection's wrapped context.
     */
    final override fun getContext(): Context? = injection.context(super.getContext())

    /**
     * This factory serves other view models only; screenViewModel uses viewModelFactory instead.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // super.getContext() is passed because this class's own getContext would return the
        // wrapped context.
        injection.onAttach(super.getContext())
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        injection.layoutInflater(super.onGetLayoutInflater(savedInstanceState))
}
