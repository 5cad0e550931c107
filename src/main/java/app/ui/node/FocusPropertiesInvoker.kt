/*
 * Wraps a PropertiesModifier as a focus-properties function; invoke ignores its argument and calls
 * applyProperties.
 */
package app.ui.node

import focus.FocusProps
import focus.PropertiesModifier

class FocusPropertiesInvoker(
    @JvmField
    val modifier: PropertiesModifier,
) : (FocusProps) -> Unit {
    override fun invoke(focusProperties: FocusProps) {
        modifier.applyProperties()
    }
}
