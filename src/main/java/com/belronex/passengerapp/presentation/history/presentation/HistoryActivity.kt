/*
 * Carries out the history screen requests on the nav graph inside its layout. Each in-graph move
 * first dismisses the shared loading dialog. It then navigates by destination id, with bundle keys
 * that match the target fragment's nav args. Requests with no matching screen are no-ops. Rebook
 * leaves this activity for the booking activity.
 */
package com.belronex.passengerapp.presentation.history.presentation

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.presentation.base.BaseActivityMembersInjector
import com.belronex.passengerapp.presentation.base.FeedbackEvent
import com.belronex.passengerapp.presentation.base.LoaderInput
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.unitedtaxis.R
import databinding.ActivityHistoryBinding
import fe.Ride
import feestooltip.FeesTooltipArguments
import history.HistoryBaseActivity
import app.history.HistoryTabViewModel
import app.history.navigation.HistoryCoordinator
import app.history.navigation.MainActivity
import loading.LoadingDialog

/** The history flow's host: the history coordinator drives its navigation graph through [MainActivity]. */
class HistoryActivity : HistoryBaseActivity<HistoryTabViewModel>(), MainActivity {
    private lateinit var binding: ActivityHistoryBinding
    /**
     * Created on first use, so the dialog is built only when a request touches it.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * Looks up the nav host from the layout on every call, so it works only after setContentView
     * in onCreate.
     */
    private fun navController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.activity_history_nav_host) as NavHostFragment).navController

    /**
     * Closes any spinner before the toast, so feedback never appears under a loading dialog.
     */
    private fun feedback(textRes: Int? = null, text: String? = null) {
        loadingDialog.dialog?.dismiss()
        BaseActivityMembersInjector.showFeedbackToast(this, FeedbackEvent(textRes = textRes, text = text))
    }

    /** A screen of the graph, or the list when [id] is the list itself. */
    private fun open(id: Int, args: Bundle? = null) {
        // Every screen change hides the spinner that showProgress may have left open.
        loadingDialog.dialog?.dismiss()
        navController().navigate(id, args)
    }

    /**
     * The pricing travels in the bundle from FeesTooltipArguments, which the tooltip fragment
     * reads back through navArgs. The coordinator is not used.
     */
    override fun navigateToPricing(pricing: DomainBookingPricing, coordinator: HistoryCoordinator) =
        open(R.id.feesTooltipBottomSheetFragment, FeesTooltipArguments(pricing).toBundle())

    override fun showProgress() {
        loadingDialog.configure(null, LoaderInput.Kind.LOADING)
        loadingDialog.dialog?.show()
    }

    /**
     * popBackStack returns false when there is nothing to pop. The history flow then ends by
     * finishing the activity.
     */
    override fun popBackStack() {
        loadingDialog.dialog?.dismiss()
        if (!navController().popBackStack()) finish()
    }

    override fun showError() = feedback(textRes = R.string.generic_error_title)

    override fun showInfo() = feedback(textRes = R.string.history_prebooking_updated)

    override fun showMessage(message: String) = feedback(text = message)

    /**
     * The "fleetId" key must match the name read by HistoryEditPrebookingVehicleListFragmentArgs.
     */
    override fun navigateToFleet(fleetId: String, coordinator: HistoryCoordinator) =
        open(R.id.historyEditPrebookingVehicleListFragment, bundleOf("fleetId" to fleetId))

    /**
     * Pops back to the list but keeps it, because inclusive is false. If the list is not on the
     * stack, the call returns false and nothing moves.
     */
    override fun showBookingList() {
        loadingDialog.dialog?.dismiss()
        navController().popBackStack(R.id.historyFragment, false)
    }

    /** The list shows its own empty state; back to it. */
    override fun showEmptyState() = showBookingList()

    /** Books again from the booking screen. */
    override fun showRebook() {
        // CLEAR_TOP removes activities above an existing BookingActivity in the task. finish then
        // removes this history screen as well.
        startActivity(Intent(this, BookingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    /** A past ride's details and receipt. */
    override fun showBooking(booking: Ride) = open(R.id.historyDetailsFragment, bundleOf("bookingId" to booking.id))

    /**
     * The same "bookingId" key is read by the prebooking details fragment's nav args.
     */
    override fun showBooking(id: String) = open(R.id.historyDetailsFragment, bundleOf("bookingId" to id))

    override fun showPrebookingDetails(booking: Ride) =
        open(R.id.historyPrebookingDetailsFragment, bundleOf("bookingId" to booking.id))

    override fun showEditPreBooking(booking: Ride, coordinator: HistoryCoordinator) =
        open(R.id.historyEditPrebookingFragment, bundleOf("bookingId" to booking.id))

    override fun onBackFromEditPrebooking() = showBookingList()

    override fun showBookingHistory() = showBookingList()

    override fun showPrebookingsTab() = showBookingList()

    // The graph holds no screens for these: the history flow has no receipt apart from the details,
    // no rating, filters, favourite, support, invoice, help, cancelled list, driver, cancel or delete dialogs.
    override fun showReceipt() = Unit
    override fun showCancelDialog() = Unit
    override fun showRateDialog() = Unit
    override fun showFilters() = Unit
    override fun showFavourite(favourite: DomainFavourite, coordinator: HistoryCoordinator) = Unit
    override fun showSupportChat() = Unit
    override fun showInvoice() = Unit
    override fun showHelp() = Unit
    override fun showCancelledBookings() = Unit
    override fun showDriverInfo() = Unit
    override fun showDeleteDialog() = Unit

    /**
     * Results reach the activity first and are then forwarded to the last fragment in the nav
     * host's child list. With 3 fragments the index is 2. With none, -1 is coerced to 0 and
     * getOrNull gives null, so nothing is forwarded.
     */
    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.activity_history_nav_host)
        val fragment = navHostFragment?.childFragmentManager?.fragments?.let { fragments ->
            fragments.getOrNull((fragments.size - 1).coerceAtLeast(0))
        }
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated detached, without a parent, then attached through setContentView below.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_history,
            null,
            false
        )
        binding.lifecycleOwner = this@HistoryActivity
        binding.viewModel = viewModel
        binding.executePendingBindings()
        setContentView(binding.root)
        // Called last, once the layout holding the nav host is in place, since the navigation
        // methods look it up.
        viewModel.dispatchNavigation()
    }
}
