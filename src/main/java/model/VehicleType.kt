/*
 * Names the two vehicle kinds; ordinals follow declaration order, with STANDARD first.
 */
package model

enum class VehicleType { STANDARD, WHEELCHAIR }
