/*
 * Two-constant enum, plus ScreenType as a shorter alias of the same type.
 */
package elnovia

/** Which waiting screen the assigning-driver sheet shows. */
enum class AssigningDriverScreenType { SHORT_WAIT_SCREEN, LONG_WAIT_SCREEN }

typealias ScreenType = AssigningDriverScreenType
