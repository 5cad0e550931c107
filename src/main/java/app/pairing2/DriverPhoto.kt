/*
 * Calls DriverPhotoComposable inside a restart group and registers DriverPhotoUpdate with the same
 * arguments, so Compose can rerun it on recomposition.
 */
package app.pairing2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// DriverPhoto(photoUrl, modifier) as lowered code calls it; default mask bit 1: modifier.
internal fun DriverPhoto(photoUrl: String, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
    val group = composer.startRestartGroup(0x2a7d31f)
    // A defaults value of 2 selects plain Modifier; 0 keeps the given one.
    DriverPhotoComposable(if (defaults and 2 != 0) Modifier else modifier, photoUrl).invoke(group, changed)
    group.endRestartGroup()?.updateScope(DriverPhotoUpdate(photoUrl, modifier, changed, defaults))
}
