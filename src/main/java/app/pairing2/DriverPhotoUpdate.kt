/*
 * Re-runs DriverPhoto with a stored URL, modifier and flag values each time it is invoked with a
 * Composer.
 */
package app.pairing2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class DriverPhotoUpdate(
    private val photoUrl: String,
    private val modifier: Modifier,
    private val changedBits: Int,
    private val defaultBits: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, @Suppress("UNUSED_PARAMETER") other: Int) {
        // The Int the caller passes is ignored; the stored bits get bit 1 forced on before
        // updateChangedFlags, so changedBits 6 becomes 7.
        val changed: Int = updateChangedFlags(changedBits or 1)
        DriverPhoto(
            photoUrl,
            modifier,
            composer,
            changed,
            defaultBits,
        )
    }
}
