/*
 * Routes history-screen requests to whichever activity is current. Nearly every method reads the
 * activity from activityProvider, posts a block to its UI thread, and calls a MainActivity method
 * inside that block, so a call made while no MainActivity is showing does nothing. The suspend
 * methods that load data first fetch or refresh bookings and pricing, update bookingRepository, or
 * ask dateRangeRepository for slots, and only then hand off to the UI or to elnoViaNavigator.
 * Methods that open a screen pass this coordinator along so that screen can call back into it.
 */
package app.history.navigation

import androidx.navigation.NavController
import on.Result as Result2
import outcome.Result
import provider.ActivityProvider
import androidx.navigation.fragment.NavHostFragment
import app.model.Action
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.unitedtaxis.R
import java.time.ZonedDateTime
import fe.Ride
import fe.BookingStatus

/**
 * Keeps no mutable state of its own, and every activity reference is read fresh from
 * activityProvider on each call, so one instance can serve successive activity instances.
 */
@Suppress("MaxLineLength")
class HistoryCoordinatorImpl(
    private val bookingSource: BookingSource,
    private val pricingSource: PricingSource,
    private val bookingRepository: BookingRepository,
    private val eventMapper: EventMapper,
    private val paramsHandler: ParamsHandler,
    private val searchParamsHandler: SettingsHandler,
    private val elnoViaNavigator: ElnoViaNavigator,
    private val activityProvider: ActivityProvider,
    private val dateRangeRepository: TimeRepository,
) : HistoryCoordinator {
    override fun showPricing(pricing: DomainBookingPricing) {
        // The activity is looked up twice: once to reach runOnUiThread, then again inside the
        // block, so the call goes to whichever activity is current when the block runs. If that
        // activity is not a MainActivity, the safe cast yields null and the request is dropped.
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.navigateToPricing(
                pricing = pricing,
                coordinator = this,
            )
        }
    }

    override fun showProgress() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showProgress()
        }
    }

    override fun navigateBack() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.popBackStack()
        }
    }

    override suspend fun onPreBookingUpdateSucceeded() {
        val ride = bookingSource.fetchBooking()
        // Any result other than Success shows the error and stops here. Past this check ride is
        // smart-cast to Success, which is what makes ride.value reachable below.
        if (ride !is Result2.Success) {
            activityProvider.currentActivity()?.runOnUiThread {
                (activityProvider.currentActivity() as? MainActivity)?.showError()
            }
            return
        }
        // An upcoming booking returns here, so it never reaches goToElnoVia and the
        // repository is not updated with it.
        if (ride.value.status == BookingStatus.UPCOMING_BOOKING) {
            activityProvider.currentActivity()?.runOnUiThread {
                (activityProvider.currentActivity() as? MainActivity)?.showInfo()
            }
            return
        }
        // goToElnoVia is a suspend call, so this method does not return until the repository
        // update and the navigation have both run.
        goToElnoVia(ride.value)
    }

    override fun showMessage(message: String) {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showMessage(message = message)
        }
    }

    override fun forwardFilterParams(params: Action.CreateFavourite) {
        paramsHandler.handle(params)
    }

    override fun forwardSearchParams(params: Action.EditFavourite) {
        searchParamsHandler.handle(params)
    }

    override fun closeScreen() {
        // Unlike the other methods, this one captures the activity once and calls onBackPressed on
        // it whatever its type, not only on MainActivity.
        activityProvider.currentActivity()?.let { activity ->
            activity.runOnUiThread {
                activity.onBackPressed()
            }
        }
    }

    override fun navigateToFleet(fleetId: String) {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.navigateToFleet(fleetId = fleetId, coordinator = this)
        }
    }

    override fun showBookingList() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showBookingList()
        }
    }

    override fun showEmptyState() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showEmptyState()
        }
    }

    override suspend fun showRebook() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showRebook()
        }
    }

    override fun showCancelDialog() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showCancelDialog()
        }
    }

    /**
     * Returns null when there is no activity, when no fragment has the activity_history_nav_host
     * id, or when that fragment is not a NavHostFragment.
     */
    fun getNavController(): NavController? {
        val navHostFragment = activityProvider.currentActivity()?.supportFragmentManager?.findFragmentById(
            R.id.activity_history_nav_host,
        ) as? NavHostFragment
        return navHostFragment?.navController
    }

    // Inflates the history graph and installs it on the UI thread.
    override suspend fun setNavGraph(action: Action?) {
        val navController = getNavController()
        // Inflation runs on the calling coroutine's thread, and only the graph assignment is
        // posted to the UI thread. If the controller is null here, nothing is inflated or set.
        val graph = navController
            ?.navInflater
            ?.inflate(R.navigation.nav_graph_history)
        graph?.let {
            activityProvider.currentActivity()?.runOnUiThread {
                // The controller is looked up again inside the block, so the graph goes to the
                // controller that exists when the block runs. If that controller is gone, the
                // inflated graph is dropped.
                getNavController()?.graph = graph
            }
        }
    }

    override fun showRateDialog() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showRateDialog()
        }
    }

    override fun showBookingDetails(booking: Ride) {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showBooking(booking = booking)
        }
    }

    override fun showFilters() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showFilters()
        }
    }

    override fun showFavourite(favourite: DomainFavourite) {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showFavourite(favourite = favourite, coordinator = this)
        }
    }

    override fun showEditBooking(booking: Ride) {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showEditPreBooking(booking = booking, coordinator = this)
        }
    }

    override suspend fun goToElnoVia(ride: Ride) {
        // The repository update finishes before navigate is called, because both are sequential
        // suspend calls. The action carries only ride.id, not the whole ride.
        bookingRepository.updateBooking(booking = ride)
        elnoViaNavigator.navigate(action = Action.ElnoVia(ride.id))
    }

    override suspend fun fetchPrebookingSlot(time: ZonedDateTime): Result2<ZonedDateTime> {
        // The slot result is returned unchanged, whether it is a success or a failure, so callers
        // must handle every Result2 case themselves.
        return dateRangeRepository.getSlot(time = time)
    }

    override suspend fun fetchPrebookingSlotRange(
        time: ZonedDateTime,
        timeInterval: ZonedDateTime,
    ): Result2<ZonedDateTime> {
        return dateRangeRepository.getSlotRange(time = time, timeInterval = timeInterval)
    }

    override fun showSupportChat() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showSupportChat()
        }
    }

    override fun showInvoice() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showInvoice()
        }
    }

    override fun showHelp() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showHelp()
        }
    }

    override suspend fun onBackFromEditPrebooking() {
        // Bookings are refreshed, then pricing, one after the other. Only after both complete is
        // the UI callback posted to the activity.
        bookingSource.refreshBookings()
        pricingSource.refreshPricing()
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.onBackFromEditPrebooking()
        }
    }

    override fun mapBookingEvent(event: BookingEvent): Result {
        // Pure delegation: the mapper's result is returned as is, with no UI thread involved.
        return eventMapper.map(value = event)
    }

    override fun showCancelledBookings() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showCancelledBookings()
        }
    }

    override fun navigateToBooking(id: String) {
        // This passes only the booking id to showBooking, while showBookingDetails passes the full
        // Ride. The two calls use different showBooking overloads.
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showBooking(id = id)
        }
    }

    override fun showReceipt() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showReceipt()
        }
    }

    override fun showDriverInfo() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showDriverInfo()
        }
    }

    override suspend fun refreshHistory() {
        // Despite the name, no data is fetched here. The method only posts showBookingHistory to
        // the current MainActivity.
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showBookingHistory()
        }
    }

    override fun showDeleteDialog() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showDeleteDialog()
        }
    }

    /**
     * Goes through closeScreen, so it takes the onBackPressed path and works on any activity type.
     */
    fun end() = closeScreen()

    /**
     * Same as showBookingDetails, so it opens the screen through showBooking rather than the
     * prebooking details screen used below.
     */
    fun goToHistoryDetails(ride: Ride) = showBookingDetails(ride)

    /**
     * Routes to showPrebookingDetails, which is separate from the showBooking path used for
     * ordinary history details.
     */
    fun goToHistoryPrebookingDetails(ride: Ride) {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showPrebookingDetails(booking = ride)
        }
    }

    /**
     * Like the other show methods, this is silently ignored when the current activity is missing
     * or is not a MainActivity.
     */
    override fun showPrebookingsTab() {
        activityProvider.currentActivity()?.runOnUiThread {
            (activityProvider.currentActivity() as? MainActivity)?.showPrebookingsTab()
        }
    }
}
