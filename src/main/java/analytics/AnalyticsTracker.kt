/*
 * Declares an empty tracker interface and a memberless implementation of it.
 */
package analytics

interface AnalyticsTracker

class AnalyticsTrackerImpl : AnalyticsTracker
