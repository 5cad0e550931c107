/*
 * Base for ride-tracking fragments. It builds its Hilt component lazily and injects itself once,
 * on first attach, through ElnoViaInjector. It also exposes the shared booking view model and two
 * bar-visibility flags that subclasses can override.
 */
package elnovia

import android.content.Context
import androidx.fragment.app.Fragment
import app.booking.support.BookingViewModel
import app.booking.support.SharedViewModelHost
import com.belronex.passengerapp.presentation.base.BaseViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** The fragment component's entry point for ride tracking's pages. */
interface ElnoViaInjector {
    fun injectElnoViaPage(fragment: Fragment)
}

/**
 * A ride-tracking page on the booking screen: its own view model, and the booking screen's view model
 * ([mainViewModel]) shared with the activity. Injected on attach, as the Hilt bases are.
 */
abstract class ElnoViaBaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    SharedViewModelHost<T>(viewModelClass), GeneratedComponentManager<Any> {

    /**
     * The lazy delegate is synchronized, so only one FragmentComponentManager is made per
     * fragment.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    /**
     * Both flags default to true; a page hides a bar by overriding its flag.
     */
    open val isBottomBarVisible: Boolean get() = true

    open val isToolbarVisible: Boolean get() = true

    val mainViewModel: BookingViewModel get() = bookingViewModel

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Guards against injecting twice when the fragment is attached again.
        if (!injected) {
            injected = true
            (generatedComponent() as ElnoViaInjector).injectElnoViaPage(this)
        }
    }
}
