package elnovia

import app.autocomplete.PaymentDetail
import bookings.BookingsDetailsModel
import fees.FeeExplanation

/**
 * UI state holder for [AssigningDriverScreen].
 *
 * @property message Text message displayed in the callout bubble
 * @property numberOfSegments The number of segments in the segmented progress row
 * @property animatedProgressSegment The segment that is currently being animated
 * @property bookingDetailsAvailable Whether booking details are available to be displayed
 * @property screenType Determines which callout bubble to use and show to the user (e.g. short wait time)
 * @property bookingId The booking ID of the ride being tracked
 * @property bookingsDetailsModel The booking details to display
 * @property paymentDetailList The payment details to inform the user which payment method is being used
 * @property howFeesWorkExplanation The explanations of how fees work
 * @property showLiveLocationSharingScreen Whether the live location sharing screen is shown
 */
data class AssigningDriverScreenState(
    val message: String = "",
    val numberOfSegments: Int = 4,
    val animatedProgressSegment: Int = -1,
    val bookingDetailsAvailable: Boolean = false,
    val screenType: ScreenType = ScreenType.SHORT_WAIT_SCREEN,
    val bookingId: String? = null,
    val bookingsDetailsModel: BookingsDetailsModel? = null,
    val paymentDetailList: List<PaymentDetail>? = null,
    val howFeesWorkExplanation: List<FeeExplanation>? = null,
    val showLiveLocationSharingScreen: Boolean = false,
)
