/*
 * Routes the fragment's component, context, inflater and view model factory through one
 * FragmentInjection helper. The helper calls back into the subclass's inject with the component.
 */
package paymentauthorization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.paymentauth.coroutines.PaymentAuthorizationFragment
import app.paymentauth.coroutines.PaymentAuthorizationViewModel
import com.belronex.passengerapp.presentation.base.FragmentInjection
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/**
 * The Hilt base that the payment authorisation dialogs' bases share: their injection component, a wrapped context and a
 * Hilt view model factory; each dialog's base hands it to its injector in [inject] when attached.
 */
abstract class InjectedPaymentAuthorizationFragment<T : PaymentAuthorizationViewModel>(viewModelClass: Class<T>) :
    PaymentAuthorizationFragment<T>(viewModelClass), GeneratedComponent {
    /**
     * The lambda defers to inject, so each subclass picks its own injector while this class keeps
     * the single helper.
     */
    private val injection = FragmentInjection(this) { inject(it) }

    /** Injects this dialog through [component], the fragment component, by its injector. */
    protected abstract fun inject(component: Any)

    /**
     * Final, so no subclass can hand out a different component.
     */
    final override fun generatedComponent(): Any = injection.component

    /**
     * Every context read goes through the helper, which is given the platform's own context.
     */
    final override fun getContext(): Context? = injection.context(super.getContext())

    /**
     * A new factory is built on each read, from this fragment and the default factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The helper is given super.getContext() because getContext itself is overridden to go
        // through the helper. The call comes after super.onAttach, so the base is attached first.
        injection.onAttach(super.getContext())
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        injection.layoutInflater(super.onGetLayoutInflater(savedInstanceState))
}
