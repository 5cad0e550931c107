package app.filter

import fe.Ride

/**
 * Decides whether a ride meets the implementing class's criteria.
 */
interface RideMatcher {
    /**
     * Returns true if the given ride matches the criteria defined by the implementing class.
     *
     * @param ride The ride to check.
     * @return true if the ride matches the criteria, false otherwise.
     */
    fun matches(ride: Ride): Boolean
}
