/*
 * Supplies the bundled car drawable as a bitmap, serving as the lazy initializer for the default
 * driver marker icon.
 */
package map.driver

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.unitedtaxis.R

internal class CarIconFallback(
    private val factory: DriverMarkerOptionsFactory,
    context: BookingActivity
) : () -> Bitmap? {
    private val context: Context = context

    override fun invoke(): Bitmap? {
        // Yields null when the drawable cannot be resolved; toBitmap draws it at its intrinsic
        // size.
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_driver_car)
        return drawable?.toBitmap()
    }
}
