/*
 * Loads one booking through the view model's booking service and turns it into the display models
 * that the view model's LiveData fields expose. On success it updates the title and then posts, in
 * order, the trip details, the driver, the fee lines, the tip, the discount lines and an optional
 * fees-explanation row. It then launches a separate IO coroutine for payment data and sets the
 * Success state. On failure it only sets the Failure state. All formatters, the currency and the
 * LiveData belong to the shared view model, so this class holds nothing but the booking id.
 */
package historydetails

import androidx.lifecycle.viewModelScope
import com.belronex.unitedtaxis.R
import app.history.model.HistoryDetailsType as FeeType
import app.history.model.HistoryDetailsBaseModel
import app.history.model.HistoryDetailsDriverModel
import app.history.model.HistoryDetailsPromoChargeModel
import discount.DiscountType
import on.Result as Result2
import row.HistoryDetailsRowModel
import search.HistoryDetailsModel
import provider.BookingStateHolder
import strings.StringResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * bookingId goes to fetchBooking as it is; this class does no check of its own on null or empty
 * ids.
 */
internal class FetchDetailsContinuation(
    private val viewModel: HistoryDetailsViewModel,
    private val bookingId: String?
) {
    /**
     * Every result is published with postValue, so this can run on a background thread without
     * switching to the main thread.
     */
    suspend fun fetch() {
        val result = viewModel.bookingService.fetchBooking(bookingId)
        // A Failure posts no LiveData, so any values posted earlier stay as they were.
        when (result) {
            is Result2.Success -> {
                result.value.apply {
                    viewModel.updateTitle(status)

                    // Pickup date and time both come from pickupTime, and a null time gives two
                    // empty strings. For stops, a null list becomes empty and null or empty
                    // descriptions are dropped, so ["A", "", null] gives ["A"].
                    viewModel.detailsLiveData.postValue(
                        HistoryDetailsModel(
                            pickupDate = pickupTime?.let { viewModel.dateFormatter.format(it) }.orEmpty(),
                            pickupTime = pickupTime?.let { viewModel.timeFormatter.format(it) }.orEmpty(),
                            pickup = viewModel.addressFormatter.format(pickupAddress?.description),
                            dropOff = viewModel.addressFormatter.format(dropoffAddress?.description),
                            stops = stops?.mapNotNull { it.description }
                                ?.filter { it.isNotEmpty() }.orEmpty()))

                    val driverName = driver?.firstName
                    val driverVehicle = vehicle?.let { BookingStateHolder.formatVehicle(it, viewModel.getApplication()) }
                    // Posts null only when both the name and the vehicle are missing. Otherwise
                    // either field may still be null in the model.
                    viewModel.driverLiveData.postValue(
                        if (driverName != null || driverVehicle != null)
                            HistoryDetailsDriverModel(
                                driverName = driverName,
                                vehicleDescription = driverVehicle)
                        else null)

                    // Lines appear in a fixed order: fare, booking fees, additional, cancellation,
                    // no-show. Fare and booking fees show whenever present, even at zero. The
                    // other three need a value above 0, so additionalFees = 0 adds no line.
                    // filterNotNull drops every absent entry.
                    viewModel.feesLiveData.postValue(
                        listOf(pricing?.fare?.let {
                            HistoryDetailsBaseModel(
                                viewModel.discountFormatter.formatAmount(it, viewModel.currency),
                                StringResolver.getString(viewModel, R.string.receipt_fare_amount_title),
                                FeeType.REGULAR)
                        }, pricing?.bookingFees?.let {
                            HistoryDetailsBaseModel(
                                viewModel.discountFormatter.formatAmount(it.currencyAmount, viewModel.currency),
                                StringResolver.getString(viewModel, R.string.receipt_detail_booking_fees),
                                FeeType.SUBCHARGE)
                        }, pricing?.additionalFees?.takeIf { fees -> fees > 0 }?.let {
                            HistoryDetailsBaseModel(
                                viewModel.discountFormatter.formatAmount(it, viewModel.currency),
                                StringResolver.getString(viewModel, R.string.receipt_additional_fees_amount_title),
                                FeeType.REGULAR)
                        }, pricing?.cancellationFees?.takeIf { fees -> fees > 0 }?.let {
                            HistoryDetailsBaseModel(
                                viewModel.discountFormatter.formatAmount(it, viewModel.currency),
                                StringResolver.getString(viewModel, R.string.receipt_detail_cancellation_fees),
                                FeeType.REGULAR)
                        }, pricing?.noShowFee?.takeIf { fees -> fees > 0 }?.let {
                            HistoryDetailsBaseModel(
                                viewModel.discountFormatter.formatAmount(it, viewModel.currency),
                                StringResolver.getString(viewModel, R.string.receipt_detail_no_show_fees),
                                FeeType.REGULAR)
                        })
                            .filterNotNull())

                    // Posts null when there is no tip or no amount. The label embeds the tip
                    // amount formatted by formatCurrency.
                    viewModel.tipLiveData.postValue(
                        tip?.amount?.let {
                            HistoryDetailsBaseModel(
                                viewModel.discountFormatter.formatAmount(it.currencyAmount, viewModel.currency),
                                StringResolver.formatString(viewModel, R.string.receipt_tip_amount_title, viewModel.formatCurrency(it)),
                                FeeType.REGULAR)
                        })

                    // Discounts without a configuration are dropped, and a null discounts list
                    // posts an empty list. PROMO entries become promo models carrying the display
                    // name, or "" when there is none. All other types use a title built from
                    // formatCurrency of the configuration.
                    viewModel.discountsLiveData.postValue(
                        listOf(
                            pricing?.discounts?.mapNotNull {
                                when (it.type) {
                                    DiscountType.PROMO -> it.discountConfiguration?.let { config ->
                                        HistoryDetailsPromoChargeModel(
                                            StringResolver.formatString(viewModel, R.string.booking_history_discount_value_format, viewModel.discountFormatter.formatAmount(config.currencyAmount, viewModel.currency)),
                                            StringResolver.formatString(viewModel, R.string.receipt_discount_promo_title),
                                            promoCodeDisplayName = it.displayName.orEmpty())
                                    }
                                    else -> it.discountConfiguration?.let { config ->
                                        HistoryDetailsBaseModel(
                                            StringResolver.formatString(viewModel, R.string.booking_history_discount_value_format, viewModel.discountFormatter.formatAmount(config.currencyAmount, viewModel.currency)),
                                            StringResolver.formatString(viewModel, R.string.receipt_discount_amount_title, viewModel.formatCurrency(config)),
                                            FeeType.REGULAR)
                                    }
                                }
                            }.orEmpty())
                            .flatMap { it }
                            .filterNotNull())

                    // The row exists only when hasFees() returns true. Its action captures this
                    // pricing for use when the row is tapped.
                    viewModel.showFeesLiveData.postValue(
                        if (pricing?.hasFees() == true) HistoryDetailsRowModel(
                            StringResolver.getString(viewModel, R.string.receipt_detail_how_fees_work_row), true, ShowFeesAction(viewModel, pricing)) else null)

                    // This runs in viewModelScope, so it is cancelled when the view model is
                    // cleared. It is not awaited, so Success below is usually set before the
                    // payment arrives.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        UpdateDetailsContinuation(viewModel, this@apply).update()
                    }

                    viewModel.showState(GatewayState.Success)
                }
            }
            is Result2.Failure -> viewModel.showState(GatewayState.Failure)
        }
    }
}
