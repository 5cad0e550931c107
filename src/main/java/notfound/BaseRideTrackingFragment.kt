/*
 * Injects each ride-tracking page once, on its first attach, through a component built by Hilt's
 * fragment component manager, and hands out the host's view model under the page's own type T.
 */
package notfound

import android.content.Context
import app.booking.support.SharedViewModelHost
import com.belronex.passengerapp.presentation.base.BaseViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import elnovia.ElnoViaInjector

/**
 * A ride-tracking page shown over the booking screen (no driver found): its own view model, typed, and the booking
 * screen's view model shared with the activity. Injected on attach, as the Hilt bases are.
 */
abstract class BaseRideTrackingFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    SharedViewModelHost<T>(viewModelClass), GeneratedComponentManager<Any> {

    /**
     * Lazy, so nothing is built until generatedComponent is first called; in the code here that
     * happens in onAttach, after the superclass has attached the fragment.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    open fun isBottomBarVisible(): Boolean = true

    fun typedViewModel(): T = viewModel

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag stops a second attach of the same instance from injecting its fields again.
        if (!injected) {
            injected = true
            (generatedComponent() as ElnoViaInjector).injectElnoViaPage(this)
        }
    }
}
