/*
 * Base for marker chips, where each subclass decides visibility through shouldShow.
 */
package chips

/** The chip shown on a map marker (ETA, prebooking); each kind says when it is shown. */
abstract class MapMarkerChip {
    abstract fun shouldShow(): Boolean
}
