/*
 * History list page for active bookings, built on HistoryListPageViewModel, which receives every
 * collaborator except the EventTracker. It fixes the empty-state model to the active-bookings
 * message. Item selection is not tracked. A refresh records an ActiveBookingsRefreshedEvent
 * through the EventTracker.
 */
package app.history.presentation

import android.app.Application
import androidx.compose.ui.platform.j2_2
import androidx.lifecycle.MutableLiveData
import androidx.room.m_2
import androidx.room.u0
import com.belronex.unitedtaxis.R
import configuration.ConfigurationRepository
import app.booking.navigation2.CancellationEndRef as EndQoReference
import app.booking.navigation2.GoToHistoryDetailsReference
import app.booking.navigation2.GoToHistoryPrebookingDetailsReference
import app.booking.navigation2.GoToElnoViaReference
import search.HistoryListState as EmptyStateModel
import app.analytics.ActiveBookingsRefreshedEvent
import mm.DiscountFormatterImpl
import mm.DateTimeFormatter
import strings.getString as resolveString
import qa.AddressFormatterImpl
import qi.HistoryRepositoryImpl
import tracking.EventTracker
import kotlinx.coroutines.Dispatchers

/**
 * Arguments go to the superclass in its own order, so getPrebookingsRequestReference, declared
 * fifth from last, is passed last. Both DateTimeFormatter parameters are forwarded as they stand.
 */
class HistoryListActiveBookingsViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    private val bookingsRepository: EventTracker,
    historyRepository: HistoryRepositoryImpl,
    networkMonitor: DateTimeFormatter,
    coroutineHelper: DateTimeFormatter,
    discountFormatter: DiscountFormatterImpl,
    addressFormatter: AddressFormatterImpl,
    getPrebookingsRequestReference: EndQoReference,
    goToHistoryDetailsReference: GoToHistoryDetailsReference,
    goToHistoryPrebookingDetailsReference: GoToHistoryPrebookingDetailsReference,
    goToElnoViaReference: GoToElnoViaReference,
) : HistoryListPageViewModel(
    application,
    historyRepository,
    discountFormatter,
    addressFormatter,
    networkMonitor,
    coroutineHelper,
    configurationRepository,
    goToHistoryDetailsReference,
    goToHistoryPrebookingDetailsReference,
    goToElnoViaReference,
    getPrebookingsRequestReference
) {

    /**
     * Built once per instance, at construction, and the value is set at once, so observers receive
     * the empty state without waiting for a later post. The string is resolved only at that
     * moment.
     */
    private val emptyState2 = MutableLiveData<EmptyStateModel>()
        .apply {
            value = EmptyStateModel(R.drawable.ic_booking_empty, resolveString(R.string.history_screen_text_activeEmpty))
        }

    /**
     * Returns the same instance on every read, so any value posted to it reaches all observers.
     */
    override val emptyState: MutableLiveData<EmptyStateModel>
        get() = emptyState2

    /**
     * Selecting an active booking records no event, unlike HistoryListBookingsViewModel, which
     * records HistoryItemSelectedEvent.
     */
    override fun trackOnItemSelected() {
        // NO-OP
    }

    override fun refresh() {
        // The tracking call is handed over as a block together with Dispatchers.IO rather than run
        // inline, so refresh() does not itself perform the track call.
        j2_2.R(m_2.u0(this), Dispatchers.IO, 0, {
            bookingsRepository.track(
                ActiveBookingsRefreshedEvent
            )
        }, 2)
    }
}
