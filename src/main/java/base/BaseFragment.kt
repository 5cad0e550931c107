/*
 * Fragments on this base get their dependencies from a component that must be a WebInjector. Once
 * the view exists, they route system back to onBackPressed, which dismisses through the view
 * model. Whether that back callback is enabled is taken from isBackEnabled at view creation.
 */
package base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment
import com.belronex.passengerapp.presentation.screens.web.WebFragment

/**
 * Base for the web screen: the injected screen's base, and system back routed to onBackPressed while
 * isBackEnabled.
 */
abstract class BaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) : InjectedDialogFragment<T>(viewModelClass) {
    /**
     * Off by default, so the callback starts disabled and back falls through to the dispatcher's
     * other handlers.
     */
    open val isBackEnabled: Boolean
        get() = false

    /** Leaving the screen: the view model's dismiss. */
    open fun onBackPressed() = viewModel.requestDismiss()

    /**
     * Throws ClassCastException unless the component implements WebInjector and this fragment is a
     * WebFragment.
     */
    override fun inject(component: Any) = (component as WebInjector).inject(this as WebFragment)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isBackEnabled is read only here, so a later change does not re-enable the callback. The
        // callback is bound to viewLifecycleOwner, so it is removed with the view and a recreated
        // view does not stack a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(isBackEnabled) {
            override fun handleOnBackPressed() = onBackPressed()
        })
    }
}
