/*
 * Tracks a screen-view event through the app navigator when tracking starts.
 */
package prebooking

import com.belronex.passengerapp.presentation.base.trackEventSuspend
import tracking.TrackingEvent

suspend fun PrebookingPaymentAuthorizationViewModel.initTracking() {
        appNavigator.trackEventSuspend(TrackingEvent.SCREEN_VIEW)
    }
