/*
 * Declares an empty internal object with no members or behaviour.
 */
package bridator

internal object BridaTorDefaults
