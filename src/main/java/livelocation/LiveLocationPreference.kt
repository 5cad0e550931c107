/*
 * Defines the three-state live location choice, plus an alias that lets actions reuse the same
 * values.
 */
package livelocation

/** The passenger's choice about sharing their live location during a ride; UNKNOWN until asked. */
enum class LiveLocationPreference { UNKNOWN, SHARE_LIVE_LOCATION, DO_NOT_SHARE_LIVE_LOCATION }

typealias LiveLocationAction = LiveLocationPreference
