/*
 * Injects the history's prebooking edit fragment when it is attached. The Hilt fragment component
 * is cast to HistoryEditPrebookingInjector and handed this fragment.
 */
package prebooking

import android.content.Context
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/** Injection entry point for the history's prebooking edit screen. */
interface HistoryEditPrebookingInjector {
    fun injectHistoryEditPrebookingFragment(historyEditPrebookingFragment: HistoryEditPrebookingFragment)
}

/** The history edit screen's injected base (Hilt's generated base, written by hand): its view model factory comes from the fragment component. */
abstract class PrebookingBaseFragment<T : EditPrebookingViewModel>(clazz: Class<T>) : PreBookingFragment<T>(clazz) {
    override fun onAttach(context: Context) {
        // Injection follows super.onAttach. Both casts throw if the component lacks the injector
        // or if the subclass is not a HistoryEditPrebookingFragment.
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as HistoryEditPrebookingInjector)
            .injectHistoryEditPrebookingFragment(this as HistoryEditPrebookingFragment)
    }
}
