/*
 * Exposes the default navigator's openUrl as a plain function that takes a URL string.
 */
package app.modules

import app.navigation.DefaultNavigator

/** Callable reference to DefaultNavigator.openUrl(url). */
class OpenUrlReference(private val receiver: DefaultNavigator) : (String) -> Unit {
    override fun invoke(url: String) = receiver.openUrl(url)
}
