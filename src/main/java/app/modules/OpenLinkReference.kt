/*
 * Exposes the default navigator's openLink as a plain function that takes a URL string.
 */
package app.modules

import app.navigation.DefaultNavigator

/** Callable reference to DefaultNavigator.openLink(url). */
class OpenLinkReference(private val receiver: DefaultNavigator) : (String) -> Unit {
    override fun invoke(url: String) = receiver.openLink(url)
}
