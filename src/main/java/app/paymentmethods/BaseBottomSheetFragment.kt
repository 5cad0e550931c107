/*
 * Base bottom sheet for the booking's payment method list. Attach hands the context to
 * FragmentInjection, which fills viewModelFactory. The list model is then created lazily from that
 * factory in the store given by provideViewModelStore. After that, each resume runs the model's
 * onRetry, and cancelling the sheet calls requestDismiss. Context, inflater and the default
 * factory are all routed through the injection.
 */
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
import com.belronex.passengerapp.presentation.base.FragmentInjection
import com.belronex.passengerapp.presentation.base.ViewModelBinder
import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/**
 * Hilt base of the booking's payment method list sheet: its injection component, a wrapped context, a Hilt view model
 * factory, and the sheet's list model (currentViewModel) from the injected factory in [provideViewModelStore]. As the
 * list's dialog does (PaymentMethodListFragment), the list is loaded on each resume and a cancel reaches the model.
 */
abstract class BaseBottomSheetFragment<T : PaymentMethodListViewModel>(private val viewModelClass: Class<T>) :
    BottomSheetDialogFragment(), GeneratedComponent {
    /**
     * Set by injection during attach; it must be set before screenViewModel is first read.
     */
    lateinit var viewModelFactory: InjectedProvider<T>
    /**
     * The injection callback casts this fragment to OfferPaymentMethodListBottomSheetFragment, so
     * only that class can extend this one.
     */
    private val injection = FragmentInjection(this) {
        (it as OfferPaymentMethodListInjector).injectOfferPaymentMethodList(this as OfferPaymentMethodListBottomSheetFragment)
    }

    /**
     * Created on first read, which is onViewCreated's binding, and held by whichever store
     * provideViewModelStore returns.
     */
    private val screenViewModel: T by lazy { ViewModelProvider(provideViewModelStore(), viewModelFactory).get(viewModelClass) }

    /**
     * A subclass can override this to take the model from another store, and so share it with
     * anything else using that store.
     */
    open fun provideViewModelStore(): ViewModelStore = viewModelStore

    fun currentViewModel(): T = screenViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewModelBinder.bindNavigation(currentViewModel(), context, viewLifecycleOwner)
        ViewModelBinder.bindDialogs(currentViewModel(), context, viewLifecycleOwner)
    }

    /**
     * On the model's first onRetry, onStart runs once. Every resume then runs onResume and reloads
     * the list.
     */
    override fun onResume() {
        super.onResume()
        currentViewModel().onRetry()
    }

    /**
     * A cancel, such as back or a tap outside the sheet, ends in the model's dismiss callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        currentViewModel().requestDismiss()
    }

    final override fun generatedComponent(): Any = injection.component

    /**
     * Every caller of getContext receives the injection's wrapped context.
     */
    final override fun getContext(): Context? = injection.context(super.getContext())

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // super.getContext() is passed unwrapped, because this class's getContext would wrap it.
        injection.onAttach(super.getContext())
    }

    @Deprecated("Deprecated in Java")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Fragment's onAttach(Context) calls this overload when the fragment is hosted by an
        // activity, so injection receives both attach calls.
        injection.onAttach(activity, super.getContext())
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        injection.layoutInflater(super.onGetLayoutInflater(savedInstanceState))
}

/** Injection entry point for the booking's payment method list. */
interface OfferPaymentMethodListInjector {
    fun injectOfferPaymentMethodList(fragment: OfferPaymentMethodListBottomSheetFragment)
}
