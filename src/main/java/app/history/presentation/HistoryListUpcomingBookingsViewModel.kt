/*
 * Upcoming-bookings version of the history list, passing concrete repository, formatter and
 * navigation references to the shared loader. It fixes the empty-state icon and text at
 * construction and sends analytics events when a row is selected and when the list is refreshed.
 */
package app.history.presentation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.unitedtaxis.R
import configuration.ConfigurationRepository
import app.booking.navigation2.CancellationEndRef
import app.booking.navigation2.GoToHistoryDetailsRef
import app.booking.navigation2.GoToHistoryPrebookingDetailsRef
import app.booking.navigation2.GoToElnoViaRef
import search.HistoryListState
import app.analytics.ItemSelectedEvent
import app.analytics.RefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mm.DateTimeFormatter
import mm.DiscountFormatterImpl
import strings.StringResolver
import qa.AddressFormatterImpl
import qi.HistoryRepositoryImpl
import tracking.DispatcherProvider
import tracking.EventTracker

class HistoryListUpcomingBookingsViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    dispatcherProvider: DispatcherProvider,
    historyRepository: HistoryRepositoryImpl,
    dateFormatter: DateTimeFormatter,
    timeFormatter: DateTimeFormatter,
    discountFormatter: DiscountFormatterImpl,
    addressFormatter: AddressFormatterImpl,
    goToSupport: CancellationEndRef,
    goToBookingDetails: GoToHistoryDetailsRef,
    goToPrebookingDetails: GoToHistoryPrebookingDetailsRef,
    goToElnoVia: GoToElnoViaRef
) : HistoryListPageViewModel(
    application,
    historyRepository,
    discountFormatter,
    addressFormatter,
    dateFormatter,
    timeFormatter,
    configurationRepository,
    goToBookingDetails,
    goToPrebookingDetails,
    goToElnoVia,
    goToSupport
) {

    /**
     * Events are sent through the dispatcherProvider instance, which is typed as an EventTracker
     * here.
     */
    val trackingUseCase: EventTracker = dispatcherProvider

    /**
     * The empty state is set once at construction with the calendar icon and the resolved
     * empty-list text.
     */
    override val emptyState: MutableLiveData<HistoryListState> = MutableLiveData<HistoryListState>().apply {
        value = HistoryListState(
            R.drawable.ic_calendar,
            StringResolver.getString(
                this@HistoryListUpcomingBookingsViewModel,
                R.string.history_screen_text_upcomingEmpty
            )
        )
    }

    /**
     * The base class calls this from each row's click callback. Tracking runs in its own IO
     * coroutine, so the routing that follows does not wait for it.
     */
    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            trackingUseCase.track(ItemSelectedEvent)
        }
    }

    /**
     * The refresh event and the reload run independently. fetchHistory is called right away
     * without waiting for tracking, and it does nothing while fetchJob is set.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            trackingUseCase.track(RefreshEvent)
        }
        fetchHistory()
    }

}
