/*
 * Lists the three kinds of fare: fixed, estimated and range.
 */
package app.booking

enum class FareType { FIXED, ESTIMATED, RANGE }
