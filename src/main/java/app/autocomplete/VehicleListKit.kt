/*
 * Gives the vehicle list screen a top bar and a primary button that follows a LiveData. The button
 * redraws each time the LiveData emits a new state.
 */
package app.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import components.AppTopBar
import search.ApplyButtonState
import search.TipScreenEvent

/** A screen's top bar. */
@Composable
fun AppBarScreen(toolbar: TipScreenEvent) = AppTopBar(toolbar)

/** The primary button in the state [liveData] holds (none before it has one). */
@Composable
fun ObservedPrimaryButton(liveData: LiveData<ApplyButtonState?>, modifier: Modifier = Modifier) {
    // observeAsState starts from the LiveData's current value; while that is null, no button is
    // drawn.
    liveData.observeAsState().value?.let { PrimaryButton(modifier, it) }
}
