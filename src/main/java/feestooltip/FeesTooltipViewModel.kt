/*
 * Holds the pricing shown by the fees sheet in LiveData; showFees posts it and FeesTooltip
 * observes it.
 */
package feestooltip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.passengerapp.presentation.base.BaseViewModel
import tracking.EventTracker

/** The fees tooltip sheet: shows a booking's fees; onFeesDismissed returns to the history screen. */
class FeesTooltipViewModel(
    application: Application,
    private val onFeesDismissed: () -> Any?,
    private val eventTracker: EventTracker
) : BaseViewModel(application) {
    val feesLiveData = MutableLiveData<DomainBookingPricing>()

    /**
     * postValue can be called off the main thread; if several posts land before delivery, only the
     * last is shown.
     */
    fun showFees(pricing: DomainBookingPricing) = feesLiveData.postValue(pricing)
}
