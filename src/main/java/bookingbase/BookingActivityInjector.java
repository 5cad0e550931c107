/*
 * The listener casts the activity component to this type to inject BookingActivity through it.
 */
package bookingbase;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

/** Implemented by the activity component: injects the booking activity. */
public interface BookingActivityInjector {
    void injectBookingActivity(BookingActivity params);
}
