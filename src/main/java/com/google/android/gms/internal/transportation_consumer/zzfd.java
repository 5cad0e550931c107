/*
 * Writes one debug log line for each consumer API call, tagged "ConsumerApiUsage" and stamped with
 * the provider and session ids given to the constructor. Each public method passes a fixed event
 * name and its arguments to zzK, which does nothing unless debug logging is enabled for that tag.
 * The methods hold no state besides the two ids, so calls can come in any order.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.util.Log;

/** Records the consumer API calls made by the app (trip model, sessions, map controller). */
public final class zzfd {
    private static final String zzc = "ConsumerApiUsage";
    /**
     * Written into every line as "provider=", exactly as given; a null id prints as "null".
     */
    private final String zza;
    private final String zzb;

    public zzfd(String providerId, String sessionId) {
        this.zza = providerId;
        this.zzb = sessionId;
    }

    /**
     * The line is built only when Log.isLoggable allows DEBUG for the tag, so the calls cost
     * almost nothing while logging is off. Each argument follows a single space, through
     * StringBuilder.append(Object), so nulls print as "null". Example: with provider "p" and
     * session "s", zzu("j1", "c1", 2) logs "consumerMarkerClick provider=p session=s j1 c1 2".
     */
    private void zzK(String event, Object... args) {
        if (Log.isLoggable(zzc, Log.DEBUG)) {
            StringBuilder sb = new StringBuilder(event).append(" provider=").append(zza).append(" session=").append(zzb);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            Log.d(zzc, sb.toString());
        }
    }

    public final void zza(String tripId) {
        zzK("registerTripCallback", tripId);
    }

    public final void zzb(String tripId) {
        zzK("unregisterTripCallback", tripId);
    }

    public final void zzv(String tripId) {
        zzK("getTripName", tripId);
    }

    public final void zzw(String tripId) {
        zzK("getTripModelOptions", tripId);
    }

    /**
     * The options object is printed through its toString.
     */
    public final void zzx(String tripId, Object tripModelOptions) {
        zzK("setTripModelOptions", tripId, tripModelOptions);
    }

    public final void zzy(String tripId) {
        zzK("getTripInfo", tripId);
    }

    public final void zzz(String tripId) {
        zzK("isTripCallbackRegistered", tripId);
    }

    public final void zzr(String journeySessionId, String tripId) {
        zzK("createJourneySharingSession", journeySessionId, tripId);
    }

    public final void zzs(String journeySessionId, String tripId) {
        zzK("startJourneySharingSession", journeySessionId, tripId);
    }

    public final void zzt(String journeySessionId, String tripId) {
        zzK("stopJourneySharingSession", journeySessionId, tripId);
    }

    /**
     * The marker type is boxed, so a null type prints as "null".
     */
    public final void zzu(String journeySessionId, String controllerId, Integer markerType) {
        zzK("consumerMarkerClick", journeySessionId, controllerId, markerType);
    }

    public final void zzE(String journeySessionId, String controllerId) {
        zzK("showSession", journeySessionId, controllerId);
    }

    public final void zzF(String journeySessionId, String controllerId) {
        zzK("getActiveSession", journeySessionId, controllerId);
    }

    public final void zzG(String journeySessionId, String controllerId) {
        zzK("hideAllSessions", journeySessionId, controllerId);
    }

    public final void zzH(String journeySessionId, String controllerId) {
        zzK("getCameraUpdate", journeySessionId, controllerId);
    }

    /**
     * The flag prints as "true" or "false" after the two ids.
     */
    public final void zzI(String journeySessionId, String controllerId, boolean enabled) {
        zzK("setAutoCameraEnabled", journeySessionId, controllerId, enabled);
    }

    public final void zzJ(String journeySessionId, String controllerId) {
        zzK("isAutoCameraEnabled", journeySessionId, controllerId);
    }
}
