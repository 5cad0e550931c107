/*
 * Bridges the activity's context-available callback to injection through the activity's component.
 */
package bookingbase;

import android.content.Context;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

/** Injects the booking activity once, when its context becomes available (before onCreate). */
public final class BookingContextAvailableListener implements contextaware.ContextAvailableListener {
    public final BookingBaseActivity activity;

    public BookingContextAvailableListener(BookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BookingBaseActivity activity = this.activity;
        // The flag on the activity makes repeated callbacks return without injecting twice. It is
        // set before injection starts, so a callback that arrives during injection also returns.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((BookingActivityInjector) activity.generatedComponent()).injectBookingActivity((BookingActivity) activity);
    }
}
