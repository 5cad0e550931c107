/*
 * Injection entry point for WebFragment; BaseFragment casts its component to this.
 */
package base

import com.belronex.passengerapp.presentation.screens.web.WebFragment

/** Injects the web screen's dependencies. */
interface WebInjector {
    fun inject(webFragment: WebFragment)
}
