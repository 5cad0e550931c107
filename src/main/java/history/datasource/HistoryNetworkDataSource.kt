/*
 * Fetches a user's ride history and single-ride details from the HTTP service and turns the
 * network models into domain Ride objects. Each method hands a HistoryService call to
 * ApiClient.execute and branches on the ApiResult. An Error becomes an AppError through
 * toAppError, and a Success with a null body gets a fixed error message. A Success with a body is
 * mapped field by field, mostly through BookingMapper. The list call also reads the response's
 * link header to decide whether more pages exist, and the class keeps no state besides the client.
 */
package history.datasource

import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingScheduleType
import common.ApiClient
import common.ApiResult
import common.toZonedDateTime
import datasource.HistoryDataSource
import errors.AppError
import history.HistoryResult
import mapper.BookingMapper
import mapper.MonetaryMapper
import on.Result
import pagination.PaginationLink
import payment.PaymentMethodMapper
import payment.PreAuthorization
import ride.BookingPassenger
import fe.Ride
import ride.ScheduleType
import ride.Vehicle
import tip.Tip
import util.parseDate
import util.toAppError

/**
 * Implements HistoryDataSource over an ApiClient for HistoryService; paging, filter, sort and
 * language arguments are passed to the query unchanged, with no checks here.
 */
class HistoryNetworkDataSource(
    private val api: ApiClient<HistoryService>,
) : HistoryDataSource {

    override suspend fun fetchHistory(
        page: Int,
        filter: List<String>,
        maxPerPage: Int,
        sort: String,
        completedAtStart: String,
        lang: String,
    ): HistoryResult {
        val result = api.execute {
            api.service.fetchHistory(
                page = page,
                filter = filter,
                maxPerPage = maxPerPage,
                sort = sort,
                completedAtStart = completedAtStart,
                lang = lang,
            )
        }

        // Any ApiResult that is neither Error nor Success falls through to the last branch and
        // becomes a generic network error.
        return when (result) {
            is ApiResult.Error -> HistoryResult.Error(
                error = result.error.toAppError(),
            )
            is ApiResult.Success -> {
                // An empty list still counts as a success; only a missing body is treated as an
                // error here.
                val networkRides = result.data
                    ?: return HistoryResult.Error(
                        error = AppError(message = "network error - unexpected null response body"),
                    )

                // Items whose id is null or blank are removed before mapping, even though the Ride
                // takes bookingId. createdAt is converted with the item's own timezone, while
                // pickupTime is converted with a null zone, and status also depends on whether a
                // vehicle is present.
                val rides = networkRides
                    .filterNot { it.id.isNullOrBlank() }
                    .map { historyItem ->
                        Ride(
                            bookingId = historyItem.bookingId,
                            createdAt = historyItem.createdAt.parseDate(null)?.toZonedDateTime(historyItem.timezone),
                            pickupTime = historyItem.pickupTime.parseDate(null)?.toZonedDateTime(null),
                            status = BookingMapper.mapStatus(
                                status = historyItem.status,
                                bookingHasVehicle = historyItem.vehicle != null,
                            ),
                            origin = BookingMapper.mapAddress(networkAddress = historyItem.origin),
                            destination = BookingMapper.mapAddress(networkAddress = historyItem.destination),
                            waypoints = BookingMapper.mapWaypoints(historyItem.waypoints),
                            vehicle = BookingMapper.mapVehicle(networkVehicle = historyItem.vehicle),
                            pricing = BookingMapper.mapPricing(networkPricing = historyItem.pricing),
                            paymentMethod = PaymentMethodMapper.map(historyItem.payment?.paymentMethodTypeV2),
                            waitType = BookingMapper.mapWaitingTimeType(type = historyItem.waitingTime?.type),
                            waitValue = historyItem.waitingTime?.value,
                            ratings = BookingMapper.mapRatings(networkRatings = historyItem.ratings),
                            scheduleType = when (historyItem.scheduleType) {
                                // Any other schedule type, including null, leaves scheduleType
                                // null.
                                BookingScheduleType.ASAP -> ScheduleType.ASAP
                                BookingScheduleType.PREBOOKING -> ScheduleType.PREBOOKING
                                else -> null
                            },
                            requiresPaymentAuthorization = historyItem.requiresPaymentAuthorization,
                        )
                    }

                // lastPage is true when the header is absent, when no link parses completely, or
                // when no parsed link has rel next. Example: '<u2>; per_page="20"; rel="next",
                // <u9>; per_page="20"; rel="last"' splits into two links, and the first yields rel
                // next, so lastPage is false.
                HistoryResult.Success(
                    rides = rides,
                    // The "link" header lists the pagination links; the last page has no "next" link.
                    lastPage = result.headers
                        ?.get("link")
                        ?.split(", ")
                        ?.map { _links ->
                            val linkAttrs = _links.split("; ")
                            // These collect one link's attributes; lang holds the normalized rel
                            // value, not a language.
                            var url: String? = null
                            var perPage: String? = null
                            var lang: String? = null
                            for (_attr in linkAttrs) {
                                when {
                                    // The URL is stored as written, angle brackets included.
                                    _attr.startsWith('<') && _attr.endsWith('>') -> {
                                        url = _attr
                                    }
                                    // Takes the text after '=' and trims surrounding double
                                    // quotes; an attribute with no '=' leaves perPage null.
                                    _attr.startsWith("per_page") -> {
                                        perPage =
                                            _attr.split('=').getOrNull(1)?.trim('"')
                                    }
                                    _attr.startsWith("rel") -> {
                                        lang = _attr.split('=').getOrNull(1)?.trim('"')
                                            ?.let { attr ->
                                                when {
                                                    // Any rel containing next, in any letter case,
                                                    // becomes exactly next, so rel="NEXT" gives "next";
                                                    // last is normalized the same way, and other values
                                                    // are kept as given.
                                                    attr.contains("next", ignoreCase = true) -> "next"
                                                    attr.contains("last", ignoreCase = true) ||
                                                        attr.contains("last", ignoreCase = true) -> "last"
                                                    else -> attr
                                                }
                                            }
                                    }
                                }
                            }
                            // A link missing any of the three attributes, for example one without
                            // per_page, becomes null and is dropped by filterNotNull, so it cannot
                            // mark a next page.
                            if (!url.isNullOrEmpty() && !perPage.isNullOrEmpty() && !lang.isNullOrEmpty()) {
                                PaginationLink(url = url, perPage = perPage, rel = lang)
                            } else {
                                null
                            }
                        }
                        ?.filterNotNull()
                        ?.none { it.rel == "next" }
                        ?: true,
                )
            }
            else -> HistoryResult.Error(error = AppError(message = "network error"))
        }
    }

    /**
     * Fetches one booking by id and maps it into a Ride with more fields than the list view, using
     * the same error rules as fetchHistory but returning Result.Failure.
     */
    override suspend fun fetchHistoryDetails(
        bookingID: String,
        lang: String,
    ): Result<Ride> {
        val result = api.execute { api.service.fetchHistoryDetails(bookingId = bookingID, lang = lang) }
        // As in fetchHistory, a result that is neither Error nor Success becomes a generic
        // failure.
        return when (result) {
            is ApiResult.Error -> Result.Failure(error = result.error.toAppError())
            is ApiResult.Success -> {
                val networkRide = result.data
                    ?: return Result.Failure(
                        error = AppError(message = "network response error - invalid null response body"),
                    )

                // Unlike the list mapping, this adds dispatchId, builds the vehicle directly from
                // the network fields, and turns the driver into a BookingPassenger from its ref
                // and first name. The payment method comes from paymentMethodType rather than
                // paymentMethodTypeV2 and is mapped only when present.
                val ride = Ride(
                    bookingId = networkRide.bookingId,
                    dispatchId = networkRide.dispatchId,
                    createdAt = networkRide.createdAt.parseDate(null)?.toZonedDateTime(networkRide.timezone),
                    pickupTime = networkRide.pickupTime.parseDate(null)?.toZonedDateTime(null),
                    status = BookingMapper.mapStatus(
                        status = networkRide.status,
                        bookingHasVehicle = networkRide.vehicle != null,
                    ),
                    origin = BookingMapper.mapAddress(networkAddress = networkRide.origin),
                    destination = BookingMapper.mapAddress(networkAddress = networkRide.destination),
                    waypoints = BookingMapper.mapWaypoints(networkRide.waypoints),
                    pricing = BookingMapper.mapPricing(networkPricing = networkRide.pricing),
                    driver = networkRide.driver?.let { BookingPassenger(id = it.ref, firstName = it.firstName) },
                    vehicle = networkRide.vehicle?.let { it ->
                        Vehicle(
                            id = it.id,
                            make = it.make,
                            model = it.model,
                            year = it.year,
                            color = it.color,
                            plate = it.plate,
                            registration = it.registration,
                            ref = it.ref,
                        )
                    },
                    paymentInfo = BookingMapper.mapPaymentInfo(networkPayment = networkRide.payment),
                    ratings = BookingMapper.mapRatings(networkRatings = networkRide.ratings),
                    tip = MonetaryMapper.mapTip(networkResponseTip = networkRide.pricing?.tip)?.let {
                        // A tip is attached only when MonetaryMapper.mapTip returns an amount;
                        // missing pricing or a missing tip leaves tip null.
                        Tip(amount = it)
                    },
                    paymentMethod = networkRide.payment?.paymentMethodType?.let { PaymentMethodMapper.map(paymentType = it) },
                    requiresPaymentAuthorization = networkRide.payment?.requiresPaymentAuthorization,
                    clientPaymentSecret = networkRide.payment?.clientPaymentSecret,
                    preAuthorization = networkRide.payment?.takeIf { payment ->
                        payment.type != null
                                && payment.type != BookingPaymentType.CARD
                                && payment.type != BookingPaymentType.CASH
                                && (payment.preAuthorizationAmount != null || payment.bankStatementDescriptor != null)
                    }?.let {
                        // Set only when the payment type is known, is neither CARD nor CASH, and
                        // the payment carries an amount or a bank descriptor. For example, a CARD
                        // payment with an amount gives null.
                        PreAuthorization(
                            amount = it.preAuthorizationAmount,
                            bankStatementDescriptor = it.bankStatementDescriptor,
                        )
                    },
                )
                Result.Success(data = ride)
            }
            else -> Result.Failure(error = AppError(message = "network error"))
        }
    }
}
