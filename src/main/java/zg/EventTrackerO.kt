/*
 * Re-exports the tracking package's event tracker and its implementation here.
 */
package zg

typealias EventTracker = tracking.EventTracker
typealias EventTrackerImpl = tracking.EventTrackerImpl
