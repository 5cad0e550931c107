/*
 * Holds the three ride history tabs, upcoming at index 0, active at 1 and your rides at 2, each
 * backed by its own page view model. Tab titles get booking counts once, when the view model is
 * built. Selecting a tab retries that tab and fetches history once for it and its neighbours; each
 * tab's load callback reports to onTabLoaded, which acts once two distinct tabs have loaded.
 */
package app.ridehistory

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.booking.InteractionType
import app.booking.navigation2.CancellationEndAltRef
import strings.getString
import app.history.HistoryTabModel
import app.history.presentation.HistoryListActiveBookingsViewModel
import app.history.presentation.HistoryListBookingsViewModel
import app.history.presentation.HistoryListPageViewModel
import app.history.presentation.HistoryListUpcomingBookingsViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import search.TipScreenEvent

class RideHistoryViewModel(
    context: Application,
    val yourRidesSource: HistoryListBookingsViewModel,
    val upcomingRidesSource: HistoryListUpcomingBookingsViewModel,
    val activeRidesSource: HistoryListActiveBookingsViewModel,
    private val onDismiss: CancellationEndAltRef
) : BaseViewModel(context) {

    val badgeCount: MutableLiveData<Int> = MutableLiveData()
    val alertState: MutableLiveData<TipScreenEvent> = MutableLiveData()
    /**
     * Built once during construction, so the counts in the titles are those of the bookings held
     * at that moment.
     */
    private val tabItems = buildTabs()
    val tabItemsLiveData: MutableLiveData<List<HistoryTabModel<HistoryListPageViewModel>>> =
        MutableLiveData<List<HistoryTabModel<HistoryListPageViewModel>>>().also { it.value = tabItems }

    var selectedTab: Int = 0
    /**
     * Only ever added to, so each tab's fetchHistory runs at most once per view model.
     */
    private val visitedTabs = mutableSetOf<Int>()
    private val loadedTabs = mutableSetOf<Int>()
    private val requiredTabCount = 2

    var dismissed: Boolean = false

    override fun requestDismiss() {
        onDismiss.invoke()
    }

    fun buildTabs(): List<HistoryTabModel<HistoryListPageViewModel>> =
        arrayOf<HistoryTabModel<HistoryListPageViewModel>>(
            HistoryTabModel(
                upcomingRidesSource,
                appendRideCount(
                    title = getString(R.string.history_tabUpcomingRides),
                    // Upcoming: inactive bookings that have a scheduled time, or prebookings
                    count = upcomingRidesSource.bookings.value?.filter {
                        (it.isActive == false && it.scheduledTime != null) || it.bookingType == InteractionType.PREBOOKING
                    }?.size ?: 0
                )
            ),
            HistoryTabModel(
                activeRidesSource,
                appendRideCount(
                    title = getString(R.string.history_tabActiveRides),
                    count = activeRidesSource.bookings.value?.filter { it.isActive == true }?.size ?: 0
                )
            ),
            HistoryTabModel(
                yourRidesSource,
                appendRideCount(
                    title = getString(R.string.history_tabYourRides),
                    count = 0
                )
            )
        ).toList()

    /**
     * tab must be a valid index from 0 to 2, otherwise get throws.
     */
    override fun selectTab(tab: Int) {
        selectedTab = tab
        tabItemsLiveData.value?.get(tab)?.viewModel?.onRetry()
        // Load the selected tab and its direct neighbours once
        arrayListOf(tab, minOf(tab + 1, tabItems.size - 1), maxOf(tab - 1, 0)).distinct().forEach {
            if (!visitedTabs.contains(it)) {
                visitedTabs.add(it)
                tabItemsLiveData.value?.get(it)?.viewModel?.fetchHistory()
            }
        }
    }

    override fun onRetry() {
        tabItemsLiveData.value?.get(selectedTab)?.viewModel?.onRetry()
    }

    companion object {

        fun onTabLoaded(viewModel: RideHistoryViewModel, loadedTab: Int) {
            // loadedTabs is a set, so a repeated report for the same tab does not count twice.
            viewModel.loadedTabs.add(loadedTab)
            // Fires only when the size is exactly two: loads of 0 then 1 trigger it, while a later
            // load of 2 makes the size 3 and nothing happens.
            if (viewModel.loadedTabs.size == viewModel.requiredTabCount) {
                // Counts every booking in the active source, whether or not its isActive is true.
                if ((viewModel.activeRidesSource.bookings.value?.size ?: 0) > 0 &&
                    viewModel.tabTwoVisibility.value == true) {
                    viewModel.badgeCount.postValue(1)
                }
                viewModel.updateViewState(0)
            }
        }

        /**
         * For example, title "Rides" and count 3 give "Rides (3)"; an empty title or a count of 0
         * returns the title unchanged.
         */
        fun appendRideCount(count: Int, title: String) =
            if (title.isNotEmpty() && count > 0) {
                "$title ($count)"
            } else {
                title
            }
    }
}
