package map.driver

import android.content.Context
import coil.ImageLoader
import coil.imageLoader
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

/**
 * Supplies the image loader for the activity context, resolved lazily on first download.
 */
internal class ImageLoaderSupplier(context: BookingActivity) : () -> ImageLoader {
    private val context: Context = context

    override fun invoke(): ImageLoader = context.imageLoader
}
