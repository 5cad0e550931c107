/*
 * Loads one page of ride history on the IO dispatcher, turns each ride into a HistoryItem row and
 * publishes both the rows and the rides through LiveData. fetchHistory clears the shared _items
 * and _bookings lists, fetches the currency code and then the page, and moves the tab state
 * through selectTab. On success it rewrites address text on the rides before the rows are built
 * from them. Each row's click callback later finds its ride in _bookings by id and sends it to one
 * of the navigation lambdas. Subclasses supply the empty state, the selection tracking and
 * refresh.
 */
package app.history.presentation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fe.BookingHelper
import fe.BookingStatus
import fe.Ride
import configuration.ConfigurationRepository
import search.HistoryItem
import search.HistoryListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mm.AddressFormatter
import mm.DateTimeFormatter
import mm.DiscountFormatter
import qi.HistoryRepository
import qi.HistoryRepositoryImpl
import re.HistoryPageResult

abstract class HistoryListPageViewModel(
    application: Application,
    val historyRepository: HistoryRepository,
    val discountFormatter: DiscountFormatter,
    val addressFormatter: AddressFormatter,
    val dateFormatter: DateTimeFormatter,
    val timeFormatter: DateTimeFormatter,
    val configurationRepository: ConfigurationRepository,
    val goToBookingDetails: (Ride) -> Unit,
    val goToPrebookingDetails: (Ride) -> Unit,
    val goToElnoVia: suspend (Ride) -> Unit,
    val goToSupport: () -> Unit
) : BaseViewModel(application) {

    /**
     * Rows in display order; a click callback reads its row here by index, then matches the ride
     * in _bookings by id rather than by position.
     */
    val _items: ArrayList<HistoryItem> = ArrayList()
    val _bookings: ArrayList<Ride> = ArrayList()
    /**
     * Run on the Main dispatcher after a success or a failure result; it is not called for any
     * other result type.
     */
    var onComplete: (() -> Unit)? = null
    /**
     * Copied from the last successful page result and left unchanged on failure.
     */
    var hasMore = false
    val itemsLiveData: MutableLiveData<List<HistoryItem>> = MutableLiveData()
    val bookings: MutableLiveData<List<Ride>> = MutableLiveData()
    /**
     * fetchHistory only starts a load while this is null.
     */
    var fetchJob: Job? = null
    /**
     * Empty by default; prices are formatted with whatever value it holds when the rows are built.
     */
    var currencyCode: String = ""

    abstract val emptyState: MutableLiveData<HistoryListState>
    abstract fun trackOnItemSelected()
    abstract override fun refresh()

    /** The currency code is loaded in the page's own job, before the rows format their prices with it. */
    fun fetchHistory() {
        if (fetchJob == null) {
            // Tab state 2 is set before any data arrives, and both lists are emptied so a new load
            // starts from scratch.
            selectTab(2)
            _items.clear()
            _bookings.clear()
            fetchJob = viewModelScope.launch(Dispatchers.IO) {
                FetchCurrencyCodeRoutine(this@HistoryListPageViewModel)()
                // The lists were cleared just before this job was launched, so the page index
                // works out to 0 on this path.
                val result = historyRepository.fetchPage(_items.size / HistoryRepositoryImpl.PAGE_SIZE)
                if (result is HistoryPageResult.Success) {
                    // State 3 is chosen only when this page and all rides already held are empty;
                    // otherwise state 0 is chosen.
                    if (result.bookings.isEmpty() && _bookings.isEmpty()) {
                        selectTab(3)
                    } else {
                        selectTab(0)
                    }
                    // Addresses are formatted in place on the Ride objects before the rows are
                    // built, so the rows below read the already formatted descriptions.
                    _bookings.addAll(result.bookings.map { booking ->
                        booking.pickupAddress?.description = addressFormatter.formatAddress(booking.pickupAddress?.description)
                        booking.dropoffAddress?.description = addressFormatter.formatAddress(booking.dropoffAddress?.description)
                        booking
                    })
                    _items.addAll(
                        result.bookings.map { booking ->
                            val pickupTime =
                                booking.pickupTime?.let { timeFormatter.format(it) } ?: ""
                            val pickupTimeDateFormat =
                                booking.pickupTime?.let { dateFormatter.format(it) } ?: ""
                            // This is null for rides that open the details view and an empty
                            // string when the description is missing, so the row can tell the two
                            // cases apart.
                            val pickupAddress =
                                if (!needsDetailsView(booking)) booking.pickupAddress?.description
                                    ?: "" else null
                            val dropoffAddress = booking.dropoffAddress?.description
                            val isPrebooking = BookingHelper.isPrebooking(booking)
                            // The price is blank for prebookings, for missing pricing, and for a
                            // null or 0.0 total. For example, a total of 12.5 is passed to the
                            // formatter with currencyCode, and a null from the formatter also
                            // gives a blank price.
                            val price = if (BookingHelper.isPrebooking(booking)) {
                                ""
                            } else {
                                val totalPrice = booking.pricing?.totalPrice
                                if (totalPrice == null || totalPrice == 0.0 || booking.pricing == null) {
                                    ""
                                } else discountFormatter.format(totalPrice, currencyCode) ?: ""
                            }
                            val status = booking.status ?: BookingStatus.UNKNOWN
                            // Null and empty stop descriptions are dropped, and null stops become
                            // an empty list.
                            val stops =
                                booking.stops?.mapNotNull { it.description }?.filter { it.isNotEmpty() }
                                    ?: emptyList()
                            val serviceCategory = booking.serviceType
                            // This is true only for flagged rides shown by the upcoming-bookings
                            // subclass.
                            val itemPriority = booking.isFlagged == true && this@HistoryListPageViewModel is
                                    HistoryListUpcomingBookingsViewModel
                            HistoryItem(
                                booking.id,
                                pickupTime,
                                pickupTimeDateFormat,
                                pickupAddress,
                                dropoffAddress,
                                stops,
                                isPrebooking,
                                price,
                                status,
                                serviceCategory,
                                itemPriority
                            ) { index ->
                                trackOnItemSelected()
                                // If the row has no id, or no held ride has that id, the click
                                // does nothing.
                                val id = _items[index].id ?: return@HistoryItem
                                val selectedBooking = _bookings.firstOrNull { ride -> ride.id == id }
                                    ?: return@HistoryItem
                                // Routing is checked in this order: prebookings go to goToElnoVia,
                                // rides that need the details view go to booking details, and the
                                // rest are routed only if they have a pickup time. Flagged rides
                                // go to support and others go to prebooking details.
                                viewModelScope.launch(Dispatchers.IO) {
                                    if (BookingHelper.isPrebooking(selectedBooking)) {
                                        viewModelScope.launch(Dispatchers.IO) {
                                            goToElnoVia(selectedBooking)
                                        }
                                    } else if (needsDetailsView(
                                            selectedBooking
                                        )
                                    ) {
                                        goToBookingDetails.invoke(selectedBooking)
                                    } else if (selectedBooking.pickupTime != null) {
                                        if (!BookingHelper.isFindingDriver(
                                                selectedBooking
                                            )
                                        ) {
                                            if (selectedBooking.isFlagged == true) {
                                                goToSupport()
                                            } else {
                                                goToPrebookingDetails(selectedBooking)
                                            }
                                        }
                                    }
                                }
                            }
                        })
                    // The lists are copied so observers never see later changes. postValue is used
                    // because this code runs on the IO dispatcher.
                    itemsLiveData.postValue(_items.toList())
                    bookings.postValue(_bookings.toList())
                    hasMore = result.hasMore
                    viewModelScope.launch(Dispatchers.Main) {
                        onComplete?.invoke()
                    }
                } else if (result is HistoryPageResult.Failure) {
                    // On failure the lists stay cleared and nothing is posted to the LiveData, but
                    // onComplete still runs.
                    selectTab(1)
                    viewModelScope.launch(Dispatchers.Main) {
                        onComplete?.invoke()
                    }
                }
            }
        }
    }

    /**
     * This is true while a driver is being found, or when the status is a details status, PENDING
     * or ACCEPTED. A null status gives false unless a driver is being found.
     */
    private fun needsDetailsView(booking: Ride) =
        BookingHelper.isFindingDriver(booking) || booking.status?.let {
            BookingHelper.hasDetailsStatus(it) || (it == BookingStatus.PENDING ||
                    it == BookingStatus.ACCEPTED)
        } == true

}
