/*
 * Backs setLoading with a MutableStateFlow that observers read through isLoading.
 */
package app.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the loading flag as a flow the screen observes; settable from any thread. */
class LoadingStateImpl : LoadingState {
    private val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> get() = loading

    override fun setLoading(isLoading: Boolean) {
        // Setting a value equal to the current one emits nothing new to collectors.
        loading.value = isLoading
    }
}
