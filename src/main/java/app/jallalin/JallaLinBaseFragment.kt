/*
 * Fixes how the language dialog is injected: inject casts the component to JallaLinInjector and
 * this fragment to UserJallaLinFragment.
 */
package app.jallalin

import com.belronex.passengerapp.presentation.base.InjectedDialogFragment
import com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage.UserJallaLinFragment

/** Hilt base of the profile's communication language choice: injects it through JallaLinInjector. */
abstract class JallaLinBaseFragment<T : JallaLinViewModel>(viewModelClass: Class<T>) : InjectedDialogFragment<T>(viewModelClass) {
    /**
     * Either cast throws ClassCastException if the types differ. final stops subclasses from
     * changing this.
     */
    final override fun inject(component: Any) = (component as JallaLinInjector).inject(this as UserJallaLinFragment)
}

/** Injection entry point for the profile's communication language choice. */
interface JallaLinInjector {
    fun inject(userJallaLinFragment: UserJallaLinFragment)
}
