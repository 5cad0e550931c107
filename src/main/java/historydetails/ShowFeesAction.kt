/*
 * Function object for a fees row that, when invoked, passes the captured pricing to onShowFees.
 */
package historydetails

import com.belronex.core.domain.model.booking.DomainBookingPricing

internal class ShowFeesAction(
    private val viewModel: HistoryDetailsViewModel,
    private val pricing: DomainBookingPricing?
) : () -> Unit {
    override fun invoke() {
        viewModel.onShowFees(pricing)
    }
}
