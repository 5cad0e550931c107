/*
 * Draws a driver photo loaded from a URL as a circular, cropped image with a placeholder. It is
 * written as a raw composable function that takes a Composer and changed flags.
 */
package app.pairing2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belronex.unitedtaxis.R

internal class DriverPhotoComposable(
    private val modifier: Modifier,
    private val driverPhotoUrl: String,
) : (Composer, Int) -> Unit {

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the changed flags masked with 0xb equal 2 and the composer allows skipping;
        // for example 2 or 6 both mask to 2 and skip, while 0 or 4 mask to 0 and compose.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The request's Context is read from LocalContext through the composer, and the lambda
            // is then cast and invoked with this composer and changed flags of 0.
            val image: @Composable () -> Unit = { AsyncImage(
                model = ImageRequest.Builder(composer.consume(LocalContext))
                    .data(driverPhotoUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = modifier.clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_driver_placeholder),
                contentScale = ContentScale.Crop,
            ) }
            (image as Function2<Composer, Int, Unit>).invoke(composer, 0)
        }
    }
}
