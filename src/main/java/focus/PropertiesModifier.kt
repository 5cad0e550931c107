/*
 * One call, applyProperties, with no arguments and no result.
 */
package focus

/** A modifier that applies its focus properties when asked. */
interface PropertiesModifier {
    fun applyProperties()
}
