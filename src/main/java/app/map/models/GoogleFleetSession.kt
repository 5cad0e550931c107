/*
 * Wraps a journey sharing session from the consumer transportation library so MapModel can carry
 * it.
 */
package app.map.models

import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession

data class GoogleFleetSession(val journeySharingSession: JourneySharingSession)
