/*
 * A SuspendInitializer step that calls MapsInitializer.initialize with the stored context; the
 * call itself does not suspend.
 */
package initialization

import android.content.Context
import com.google.android.gms.maps.MapsInitializer

/** Prepares the maps SDK before the first map is shown. */
class MapInitializer(private val context: Context) : SuspendInitializer {
    override suspend fun initialize() {
        MapsInitializer.initialize(context)
    }
}
