/*
 * Declares a singleton object with no members, so every reference shares one instance and carries
 * no data.
 */
package app.pickup

object PickupNoOp
