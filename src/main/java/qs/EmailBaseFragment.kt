/*
 * Holds the Hilt base fragment and injector interface for the profile's e-mail editor, plus its
 * composable screen. The screen reads the view model's toolbar, field and button states and hands
 * them to EmailScreenLayout, so each state change recomposes the layout.
 */
package qs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.onboarding.email.EmailScreenLayout
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment
import com.belronex.passengerapp.presentation.screens.profile.presentation.useremail.EmailFragment
import search.ApplyButtonState
import search.TipScreenEvent

/** Hilt base of the profile's e-mail editor: injects it through EmailInjector. */
abstract class EmailBaseFragment<T : EmailViewModel>(viewModelClass: Class<T>) : InjectedDialogFragment<T>(viewModelClass) {
    /**
     * The `as` casts throw ClassCastException if the component is not an EmailInjector or this
     * fragment is not an EmailFragment.
     */
    final override fun inject(component: Any) = (component as EmailInjector).inject(this as EmailFragment)
}

/** Injection entry point for the profile's e-mail editor. */
interface EmailInjector {
    fun inject(emailFragment: EmailFragment)
}

/** The e-mail editor: the address field and its Save button under the toolbar. */
@Composable
fun EmailScreen(viewModel: EmailViewModel) {
    // toolbarState and buttonState are LiveData, so placeholders stand in until their first value
    // arrives. commentState is Compose state, read directly.
    EmailScreenLayout(
        state = viewModel.toolbarState.observeAsState(TipScreenEvent()).value,
        formState = viewModel.commentState.value,
        buttonState = viewModel.buttonState.observeAsState(ApplyButtonState("", onClick = {})).value
    )
}
