/*
 * Declares journey sharing that is set up once with a lifecycle owner, an application and a URL,
 * then looked up by trip id and cleared with reset.
 */
package journey

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import outcome.Result

/** Journey sharing of a booked trip on the map (consumer SDK). */
interface JourneySessionManager {
    suspend fun initialize(lifecycleOwner: LifecycleOwner, application: Application, url: String): Result
    fun getJourneySession(tripId: String): JourneySharingSession?
    fun reset()
}
