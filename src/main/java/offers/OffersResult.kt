/*
 * Models the offer list fetch as loading, success with its named groups, or an error whose cause
 * may be null.
 */
package offers

import ride.Offer

/** A named group of offers (one fleet's vehicles). */
data class OfferGroup(val name: String?, val offers: List<Offer>)

data class OffersResponse(val groups: List<OfferGroup>)

sealed class OffersResult {
    data class Success(val response: OffersResponse) : OffersResult()
    data class Error(val error: Throwable?) : OffersResult()
    object Loading : OffersResult()
}
