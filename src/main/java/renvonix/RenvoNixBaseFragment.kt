/*
 * Hilt base and input handlers for the profile's name editor. The base injects through
 * RenvoNixInjector, and small function objects pass typed names and keyboard Done actions to
 * RenvoNixViewModel.
 */
package renvonix

import app.renvonix.RenvoNixViewModel
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment
import com.belronex.passengerapp.presentation.screens.profile.presentation.username.RenvoNixFragment

/** Hilt base of the profile's name editor: injects it through RenvoNixInjector. */
abstract class RenvoNixBaseFragment<T : RenvoNixViewModel>(viewModelClass: Class<T>) : InjectedDialogFragment<T>(viewModelClass) {
    /**
     * The casts throw ClassCastException if the component is not a RenvoNixInjector or this
     * fragment is not a RenvoNixFragment.
     */
    final override fun inject(component: Any) = (component as RenvoNixInjector).inject(this as RenvoNixFragment)
}

/** Injection entry point for the profile's name editor. */
interface RenvoNixInjector {
    fun inject(renvoNixFragment: RenvoNixFragment)
}

/** A typed first name goes to the view model. */
class FirstNameChangeHandler(private val viewModel: RenvoNixViewModel) : (String) -> Unit {
    /**
     * Passes each typed value straight on, without trimming or checks.
     */
    override fun invoke(value: String) = viewModel.setFirstName(value)
}

/** A typed last name goes to the view model. */
class LastNameChangeHandler(private val viewModel: RenvoNixViewModel) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.setLastName(value)
}

/** Done on the first name's keyboard: nothing to save yet, the last name follows. */
class FirstNameDoneHandler(private val viewModel: RenvoNixViewModel) : () -> Unit {
    override fun invoke() = Unit
}

/** Done on the last name's keyboard saves, as the save button does, while it is enabled. */
class LastNameDoneHandler(private val viewModel: RenvoNixViewModel) : () -> Unit {
    override fun invoke() {
        // Reuses the save button's own onClick, so Done and the button share one path. Nothing
        // happens when the state is missing or disabled.
        viewModel.saveButtonState.value?.takeIf { it.isEnabled }?.onClick?.invoke()
    }
}
