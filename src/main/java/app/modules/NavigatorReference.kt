/*
 * Exposes the default navigator's dismiss as a no-argument function.
 */
package app.modules

import app.navigation.DefaultNavigator

/** Callable reference to DefaultNavigator.dismiss(). */
class NavigatorReference(private val receiver: DefaultNavigator) : () -> Unit {
    override fun invoke() = receiver.dismiss()
}
