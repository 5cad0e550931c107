/*
 * Ties the history activity to its injector: the base hands the tab view model class to
 * InjectedActivity and injects the activity once given the component.
 */
package history

import app.history.HistoryTabViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.InjectedActivity
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity

/** Hilt base of the history activity. */
abstract class HistoryBaseActivity<T : BaseViewModel> : InjectedActivity<T>(HistoryTabViewModel::class.java) {
    /**
     * Both casts throw ClassCastException unless the component implements HistoryActivityInjector
     * and this is a HistoryActivity.
     */
    override fun inject(component: Any) =
        (component as HistoryActivityInjector).injectHistoryActivity(this as HistoryActivity)
}

/** Injection entry point for the history activity. */
interface HistoryActivityInjector {
    fun injectHistoryActivity(historyActivity: HistoryActivity)
}
