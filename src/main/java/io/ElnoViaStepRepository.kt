/*
 * Stores and reads one booking id under a single preferences key, and clearing writes null under
 * that same key.
 */
package io

import storage.PreferenceStore
import tracking.RideTrackingStepDataSource

/** The booking that ride tracking follows, kept in the app's preferences so that a restart finds it again. */
class ElnoViaStepRepository(private val preferences: PreferenceStore) : RideTrackingStepDataSource {

    fun track(bookingId: String) = preferences.put(KEY, bookingId)

    fun bookingId(): String? = preferences.get(KEY)

    override fun clear() = preferences.put(KEY, null)

    private companion object {
        // Renaming this key would leave an id that is already stored unread.
        const val KEY = "ELNOVIA_BOOKING_ID"
    }
}
