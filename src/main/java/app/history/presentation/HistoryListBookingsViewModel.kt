/*
 * History list page for past bookings, built on HistoryListPageViewModel, which receives every
 * collaborator except the EventTracker. It fixes the empty-state model to the history-empty
 * message. Both item selection and refresh are recorded through the EventTracker, each by handing
 * a tracking block over together with Dispatchers.IO. Apart from the empty-state text and the
 * selection event, it matches HistoryListActiveBookingsViewModel.
 */
package app.history.presentation

import android.app.Application
import androidx.compose.ui.platform.j2_2
import androidx.lifecycle.MutableLiveData
import androidx.room.m_2
import androidx.room.u0
import mm.DateTimeFormatter as DateFormatter
import com.belronex.unitedtaxis.R
import configuration.ConfigurationRepository
import app.booking.navigation2.CancellationEndRef
import app.booking.navigation2.GoToHistoryDetailsReference as PastGoToHistoryDetailsReference
import app.booking.navigation2.GoToHistoryPrebookingDetailsReference as PastGoToHistoryPrebookingDetailsReference
import app.booking.navigation2.GoToElnoViaReference as PastGoToElnoViaReference
import search.HistoryListState as EmptyStateModel
import app.analytics.HistoryItemSelectedEvent
import app.analytics.HistoryRefreshedEvent
import mm.DiscountFormatterImpl
import strings.getString as resolveString
import qa.AddressFormatterImpl
import qi.HistoryRepositoryImpl
import tracking.EventTracker
import kotlinx.coroutines.Dispatchers

/**
 * The superclass takes cancellationEndRef last, after the three navigation references, even though
 * it is declared before them here. The two DateFormatter parameters are forwarded in the
 * superclass's formatter positions.
 */
class HistoryListBookingsViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    private val bookingsRepository: EventTracker,
    historyRepository: HistoryRepositoryImpl,
    dateFormatter: DateFormatter,
    coroutineHelper: DateFormatter,
    discountFormatter: DiscountFormatterImpl,
    addressFormatter: AddressFormatterImpl,

    cancellationEndRef: CancellationEndRef,
    goToHistoryDetailsReference: PastGoToHistoryDetailsReference,
    goToHistoryPrebookingDetailsReference: PastGoToHistoryPrebookingDetailsReference,
    goToElnoViaReference: PastGoToElnoViaReference,
) : HistoryListPageViewModel(
    application,
    historyRepository,
    discountFormatter,
    addressFormatter,
    dateFormatter,
    coroutineHelper,
    configurationRepository,
    goToHistoryDetailsReference,
    goToHistoryPrebookingDetailsReference,
    goToElnoViaReference,
    cancellationEndRef
) {

    /**
     * Created once per instance, with its value set at construction, so observers see the
     * history-empty message from the first observation. The string is resolved only once.
     */
    private val emptyState2 = MutableLiveData<EmptyStateModel>()
        .apply {
            value = EmptyStateModel(R.drawable.ic_booking_empty, resolveString(R.string.history_screen_text_historyEmpty))
        }

    /**
     * Always returns the same instance, so values posted later reach existing observers.
     */
    override val emptyState: MutableLiveData<EmptyStateModel>
        get() = emptyState2

    /**
     * Called by the shared page logic when an item is picked. Here it records
     * HistoryItemSelectedEvent, whereas the active-bookings list overrides it to do nothing.
     */
    override fun trackOnItemSelected() {
        // The track call is passed as a block with Dispatchers.IO instead of being run inline.
        j2_2.R(m_2.u0(this), Dispatchers.IO, 0, {
            bookingsRepository.track(
                HistoryItemSelectedEvent
            )
        }, 2)
    }

    /**
     * Records HistoryRefreshedEvent. The active-bookings list records ActiveBookingsRefreshedEvent
     * for the same action instead.
     */
    override fun refresh() {
        j2_2.R(m_2.u0(this), Dispatchers.IO, 0, {
            bookingsRepository.track(
                HistoryRefreshedEvent
            )
        }, 2)
    }
}
