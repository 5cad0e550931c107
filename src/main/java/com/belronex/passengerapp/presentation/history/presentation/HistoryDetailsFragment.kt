/*
 * Shows a past ride's details in Compose. The fragment injects itself on attach and builds its
 * view model from its own store with the injected factory. On a fresh start it asks the view model
 * to fetch the booking named by the bookingId argument, then hosts HistoryDetailsScreen. The
 * screen observes the view model's LiveData and renders the route, driver, receipt rows and an
 * optional fees link.
 */
package com.belronex.passengerapp.presentation.history.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.autocomplete.ScreenWithToolbar
import app.injection.InjectedProvider
import app.receipt.ReceiptDetailContent
import app.theme.AppDimens
import app.theme.AppTheme
import com.belronex.unitedtaxis.R
import components.SummaryRow
import dagger.hilt.android.internal.managers.FragmentComponentManager
import historydetails.GatewayState
import historydetails.HistoryDetailsViewModel
import search.TipScreenEvent

/** Injection entry point for a past ride's details. */
interface HistoryDetailsInjector {
    fun injectHistoryDetailsFragment(historyDetailsFragment: HistoryDetailsFragment)
}

/** A past ride's details and receipt (GET v3/history/details/{bookingId}); the fees row opens the fees tooltip. */
class HistoryDetailsFragment : Fragment() {
    /**
     * Set by the injector in onAttach, so reading viewModel before that throws.
     */
    lateinit var viewModelFactory: InjectedProvider<HistoryDetailsViewModel>
    /**
     * Created on first access from this fragment's store, so it lives as long as the fragment, not
     * the activity.
     */
    val viewModel by lazy { ViewModelProvider(viewModelStore, viewModelFactory)[HistoryDetailsViewModel::class.java] }

    /**
     * The component is cast to HistoryDetailsInjector, and the cast fails if the component does
     * not implement it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as HistoryDetailsInjector).injectHistoryDetailsFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fetch runs only on a fresh start, and a missing argument passes null on to
        // fetchDetails.
        if (savedInstanceState == null) viewModel.fetchDetails(arguments?.getString("bookingId"))
        return ComposeView(requireContext()).apply { setContent { AppTheme { HistoryDetailsScreen(viewModel) } } }
    }
}

@Composable
fun HistoryDetailsScreen(viewModel: HistoryDetailsViewModel) {
    // Defaults hold until the first post: an empty title, the Loading state, no details, driver,
    // payment or fees link, and empty fee and discount lists.
    val title by viewModel.titleLiveData.observeAsState("")
    val state by viewModel.stateLiveData.observeAsState(GatewayState.Loading)
    val details by viewModel.detailsLiveData.observeAsState()
    val driver by viewModel.driverLiveData.observeAsState()
    val fees by viewModel.feesLiveData.observeAsState(emptyList())
    val tip by viewModel.tipLiveData.observeAsState()
    val discounts by viewModel.discountsLiveData.observeAsState(emptyList())
    val showFees by viewModel.showFeesLiveData.observeAsState()
    val payment by viewModel.paymentLiveData.observeAsState()
    // The toolbar flags come straight from the state values Loading, Success and Failure.
    ScreenWithToolbar(isLoading = state == GatewayState.Loading, hasData = state == GatewayState.Success,
        error = state == GatewayState.Failure, toolbar = TipScreenEvent(title = title)) {
        Column(Modifier.padding(AppDimens.space16)) {
            // Lines appear in order: date and time, pickup, each stop, then drop-off, so two stops
            // give five lines.
            details?.let { ride ->
                listOf("${ride.pickupDate} ${ride.pickupTime}", ride.pickup, *ride.stops.toTypedArray(), ride.dropOff)
                    .forEach { Text(it, color = AppTheme.colors.primary, style = AppTheme.typography.regular.body) }
            }
            // A missing name or description line is skipped, and no driver shows nothing.
            driver?.let { listOfNotNull(it.driverName, it.vehicleDescription).forEach { line -> Text(line) } }
            // Rows are fees, the tip if any, discounts, then the payment row marked last, with
            // null titles shown as empty. Two fees, no tip, one discount and a payment give four
            // rows.
            val rows = (fees + listOfNotNull(tip) + discounts).map { SummaryRow(it.title.orEmpty(), it.value) } +
                listOfNotNull(payment?.let { SummaryRow(it.paymentMethodDisplay.orEmpty(), it.totalPrice, isLastRow = true) })
            ReceiptDetailContent(rows)
            // The link appears only once showFees is posted, and tapping it runs the row's
            // onClick.
            showFees?.let { row ->
                Text(row.title, Modifier.clickable(onClick = row.onClick), color = AppTheme.colors.link,
                    style = AppTheme.typography.regular.body)
            }
        }
    }
}
