package app.ride.status

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Empty composable body; it only skips its group when recomposition allows it.
 */
internal class StatusPreviewContent private constructor() :
    Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 0xb keeps the low flag bits; a value of 2 means no argument changed, so the
        // group is skipped when the composer allows it.
        if ((changed and 0x0000000b) == 0x00000002 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val instance = StatusPreviewContent()
    }
}
