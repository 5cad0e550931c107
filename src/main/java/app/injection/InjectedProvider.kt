/*
 * A ViewModelProvider factory whose create ignores the requested class and returns the module's
 * provided instance.
 */
package app.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.DiModule

/**
 * View model factory for a screen of view model type T: the injected provider builds the instance.
 */
class InjectedProvider<T>(private val provider: DiModule<*>) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, so a wrong instance type surfaces only where VM is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = provider.get() as VM
}
