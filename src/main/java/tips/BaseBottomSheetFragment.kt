/*
 * Gives a bottom sheet its own Hilt component through FragmentComponentManager and injects it
 * through ElnoViaInjector the first time it attaches.
 */
package tips

import android.content.Context
import com.belronex.passengerapp.presentation.base.BaseViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import elnovia.ElnoViaInjector

/** Hilt base of the in-ride tip sheet: a bottom sheet with its typed view model, injected on attach as a ride-tracking page. */
abstract class BaseBottomSheetFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment<T>(viewModelClass), GeneratedComponentManager<Any> {
    /**
     * Built on first use and kept for the fragment's life.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    fun typedViewModel(): T = viewModel

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag keeps a detached and re-attached fragment from being injected twice.
        if (!injected) {
            injected = true
            (generatedComponent() as ElnoViaInjector).injectElnoViaPage(this)
        }
    }
}
