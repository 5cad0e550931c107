package app.delivery

import androidx.lifecycle.LiveData
import app.paymentmethods.PaymentMethodItemModel
import com.belronex.passengerapp.presentation.base.BooleanStateProvider
import m0.p1_2
import m0.w1_2
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent

/**
 * State for the delivery order screen; the screen reads visibility, enablement and network flags
 * from these LiveData streams with false as the fallback.
 */
interface DeliveryOrderViewModel : BooleanStateProvider {

    val fareEstimate: LiveData<TipScreenEvent>

    val pickupPoint: p1_2<CommentState>

    val dropoffPoint: p1_2<CommentState>

    /**
     * stopPoint and extraStopPoint use a different holder type from pickup and dropoff, yet
     * the screen reads all four through value.
     */
    val stopPoint: w1_2

    val extraStopPoint: w1_2

    /**
     * Null here hides the divider and payment row on the screen.
     */
    val driverInfo: LiveData<PaymentMethodItemModel?>

    val prebookTime: LiveData<DeliveryScheduleModel>

    val bookingDetails: LiveData<ApplyButtonState>
}
