/*
 * One suspend call. Its outcome is carried inside OffersResult.
 */
package vehicleoffers

import offers.OffersResult

/** Fetches the vehicle offers for the booking being edited. */
interface AddressSearch {
    suspend fun fetch(): OffersResult
}
