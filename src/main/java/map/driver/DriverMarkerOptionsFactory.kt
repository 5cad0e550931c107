/*
 * Builds Google Maps marker options for a driver. It uses the bundled car bitmap when no icon URL
 * is given, and otherwise downloads the icon through Coil. It then scales the bitmap so its longer
 * side matches the car_map_icon_size dimension, and sets the position and the optional rotation.
 * The default bitmap and the image loader are each created on first use and reused for later
 * calls.
 */
package map.driver

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.unitedtaxis.R
import geo.GeoCoordinates
import kotlin.math.max

internal class DriverMarkerOptionsFactory(context: BookingActivity) {
    /**
     * Kotlin lazy caches a null result as well, so if the drawable cannot be loaded, every call
     * without a URL returns null.
     */
    private val defaultIcon: Lazy<Bitmap?> = lazy(CarIconFallback(this, context))
    private val iconLoader: Lazy<ImageLoader> = lazy(ImageLoaderSupplier(context))

    suspend fun createMarkerOptions(
        context: Context,
        position: GeoCoordinates,
        rotation: Float?,
        iconUrl: String?
    ): MarkerOptions? {
        // A failed download does not fall back to the default icon
        val icon = if (iconUrl == null) defaultIcon.value else downloadIcon(context, iconUrl)

        if (icon == null) {
            return null
        }

        val options = MarkerOptions().position(LatLng(position.latitude, position.longitude))
        val size: Float = context.resources.getDimension(R.dimen.car_map_icon_size)
        // The scale factor keeps the aspect ratio: a 120x60 icon with a 48px size gives a ratio of
        // 0.4 and a 48x24 bitmap.
        val ratio: Float = size / max(icon.width, icon.height)
        val scaledBitmap =
            Bitmap.createScaledBitmap(icon, (icon.width * ratio).toInt(), (icon.height * ratio).toInt(), false)
        options.icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap))

        // With no rotation, the marker keeps the MarkerOptions default.
        rotation?.let { options.rotation(it) }
        return options
    }

    private suspend fun downloadIcon(context: Context, url: String): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(url)
            .placeholder(R.drawable.ic_driver_car)
            .allowHardware(false)
            .build()

        val result = iconLoader.value.execute(request)
        // A result without a drawable yields null, which makes createMarkerOptions return null.
        return result.drawable?.toBitmap()
    }
}
