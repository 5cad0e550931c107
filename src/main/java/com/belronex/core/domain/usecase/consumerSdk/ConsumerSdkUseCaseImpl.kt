/*
 * Sets up the consumer SDK through ConsumerApiInitializer, then hands out one
 * JourneySharingSession at a time, keyed by trip id. initialize must succeed first: it stores the
 * TripModelManager that getJourneySession uses to look up trip models, and until then every new
 * trip id yields a null session. The current trip id, model and session are cached in fields.
 * reset, also run from onDestroy once this object observes the lifecycle, stops the session and
 * clears that cache but keeps the manager.
 */
package com.belronex.core.domain.usecase.consumerSdk

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import consumer.ConsumerApiInitializer
import journey.JourneySessionManager
import outcome.Result
import on.Result as Result2

class ConsumerSdkUseCaseImpl(private val consumerApiInitializer: ConsumerApiInitializer) :
    DefaultLifecycleObserver,
    JourneySessionManager {

    private var tripName: String? = null
    private var tripModelManager: TripModelManager? = null
    private var tripModel: TripModel? = null
    private var journeySession: JourneySharingSession? = null

    override suspend fun initialize(
        lifecycleOwner: LifecycleOwner,
        application: Application,
        url: String
    ): Result {
        // A success with a null value still registers the observer and returns SignedOut, but
        // leaves tripModelManager null.
        return when (val initializationResult = consumerApiInitializer.initialize(application, url)) {
            is Result2.Success -> {
                tripModelManager = initializationResult.value?.tripModelManager
                lifecycleOwner.lifecycle.addObserver(this@ConsumerSdkUseCaseImpl)
                Result.SignedOut
            }
            is Result2.Failure -> Result.Error(initializationResult.error)
        }
    }

    override fun getJourneySession(tripId: String): JourneySharingSession? {
        // A repeat call with the last id returns the cached session unchanged, null included,
        // because tripName is set before the lookup below.
        if (tripName != tripId) {
            // Stop the currently active session.
            journeySession?.stop()
            journeySession = null
            tripName = tripId
            if (tripModel == null || tripModel!!.tripName != tripId) {
                tripModel = tripModelManager?.getTripModel(tripId)
            }
            journeySession = tripModel?.let { JourneySharingSession.createInstance(it) }
            val tripModelOptions =
                TripModelOptions.builder()
                    .setRefreshIntervalMillis(2000)
                    .build()
            // The options are applied after the session is built and make the model refresh every
            // 2000 ms; nothing is applied when no model was found.
            tripModel?.tripModelOptions = tripModelOptions
        }
        return journeySession
    }

    override fun reset() {
        journeySession?.stop()
        tripName = null
        journeySession = null
        tripModel = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        reset()
        super.onDestroy(owner)
    }
}
