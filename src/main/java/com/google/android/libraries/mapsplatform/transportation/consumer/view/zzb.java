/*
 * Implements ConsumerController by drawing the active session's polylines and markers on a map and
 * keeping them in step with observables held by the zzeq store. zza subscribes to the store's zzfd
 * value. zzb attaches the map, builds default styles, subscribes the polyline, marker and session
 * observers and enables auto camera; until it runs, zzl() is false, so zzm, zzn, zzc and zzo do
 * nothing. Drawn objects are cached per kind in three EnumMaps and reused in place, each tagged
 * with the options or metadata it was drawn from. Public overrides pass any Error or
 * RuntimeException to zzez.zzb, then rethrow it.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.transportation_consumer.zzde;
import com.google.android.gms.internal.transportation_consumer.zzdw;
import com.google.android.gms.internal.transportation_consumer.zzdy;
import com.google.android.gms.internal.transportation_consumer.zzdz;
import com.google.android.gms.internal.transportation_consumer.zzea;
import com.google.android.gms.internal.transportation_consumer.zzec;
import com.google.android.gms.internal.transportation_consumer.zzed;
import com.google.android.gms.internal.transportation_consumer.zzee;
import com.google.android.gms.internal.transportation_consumer.zzef;
import com.google.android.gms.internal.transportation_consumer.zzeg;
import com.google.android.gms.internal.transportation_consumer.zzeq;
import com.google.android.gms.internal.transportation_consumer.zzez;
import com.google.android.gms.internal.transportation_consumer.zzfd;
import com.google.android.gms.internal.transportation_consumer.zzjf;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Location;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;


import java.util.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressLint("RestrictedApi")
final class zzb implements ConsumerController {
    private static final String zza = "zzb";
    /**
     * Round cap put on the inner ends of traffic-split polyline segments, so only a route's first
     * and last segment keep the caps from their options.
     */
    private static final Cap zzb = new RoundCap();
    /**
     * Callback set by setOnConsumerMarkerClickCallback; while it is null, marker clicks are only
     * reported to zzp.
     */
    private ConsumerController.OnConsumerMarkerClickCallback zzl;
    /**
     * Default style source from zzcg.zza, giving fallback PolylineOptions (zzc), MarkerOptions
     * (zzb) and traffic styling (zzd) per kind; null until zzb(map) runs.
     */
    private zzcg zzm;
    /**
     * Map style returned by getConsumerMapStyle; null until a map is attached.
     */
    private zzcb zzn;
    /**
     * Attached map wrapper; null before zzb(map), and zzl() uses it as the map-ready check.
     */
    private zzj zzo;
    /**
     * Latest zzfd value observed in zza(); public methods report to it only when it is non-null.
     */
    private zzfd zzp;
    /**
     * Drawn polylines per zzec kind: one polyline for a kind, or one per speed interval when
     * traffic colouring applies.
     */
    private final Map zzc = new EnumMap<>(zzec.class);
    /**
     * Single markers per zzef kind, driven by zzeg metadata in zzc(); at most one marker per kind.
     */
    private final Map zzd = new EnumMap<>(zzef.class);
    /**
     * Marker lists per zzef kind, with one marker per location from the zzdy metadata in zzn().
     */
    private final Map zze = new EnumMap<>(zzef.class);
    private final Context zzh;
    /**
     * Store whose observables drive all drawing; its zzi() holds the active session.
     */
    private final zzeq zzg;
    private final LifecycleOwner zzi;
    private final zzcf zzq;
    /**
     * Random id made once per controller and sent with every report to zzp.
     */
    private final String zzf;
    /**
     * Integer density multiplier, truncated by integer division: 480 dpi gives 3, 240 dpi gives 1,
     * and anything below 160 dpi gives 0.
     */
    private final int zzj;
    /**
     * Auto camera observer; subscribed to zzg.zzd() only while auto camera is on.
     */
    private final Observer zzk;

    /**
     * Only stores dependencies and builds the auto camera observer; nothing is subscribed until
     * zza, zzb(map) or setAutoCameraEnabled runs.
     */
    public zzb(Context context, LifecycleOwner lifecycleOwner, zzeq sessionStore, zzcf cameraInsets) {
        zzh = context;
        this.zzg = sessionStore;
        this.zzi = lifecycleOwner;
        this.zzq = cameraInsets;
        zzf = UUID.randomUUID().toString();
        // Screen density as a multiple of the 160 dpi baseline.
        zzj = context.getResources().getDisplayMetrics().densityDpi / 160;
        // Animates the map to each new camera bounds value, built by zzg from the density and both
        // inset values, as in getCameraUpdate. It is skipped when there is no map, when the bounds
        // are null, or when zzg yields no update.
        zzk = (Observer<zzdw>) cameraBounds -> {
            if (zzo != null && cameraBounds != null) {
                CameraUpdate update = cameraBounds.zzg(zzj, this.zzq.zza(), this.zzq.zzb());
                if (update != null) {
                    zzo.animateCamera(update, cameraBounds.zze(), null);
                }
            }
        };
    }

    @Override
    public final Session getActiveSession() {
        try {
            // Reports the read with the current session's id, which is null when none is shown,
            // before returning the store's current value, which may itself be null.
            if (zzp != null) {
                zzp.zzF(zzk(), zzf);
            }
            return zzj();
        } catch (Error | RuntimeException e) {
            zzez.zzb(e);
            throw e;
        }
    }

    @Override
    public final CameraUpdate getCameraUpdate() {
        try {
            // When zzp is set this reports twice: once here with zzH, and again inside
            // getActiveSession with zzF.
            if (zzp != null) {
                zzp.zzH(zzk(), zzf);
            }
            Session activeSession = getActiveSession();
            if (activeSession != null) {
                zzdw cameraBounds = activeSession.zzj();
                if (cameraBounds != null) {
                    return cameraBounds.zzg(zzj, zzq.zza(), zzq.zzb());
                }
            }
            // Null when no session is active or the session has no camera bounds; zzg may also
            // return null, which is passed through.
            return null;
        } catch (Error | RuntimeException e) {
            zzez.zzb(e);
            throw e;
        }
    }

    @Override
    public final ConsumerMapStyle getConsumerMapStyle() {
        try {
            return zzn;
        } catch (Error | RuntimeException e) {
            zzez.zzb(e);
            throw e;
        }
    }

    @Override
    public final void hideAllSessions() {
        try {
            if (zzp != null) {
                zzp.zzG(zzk(), zzf);
            }
            // Hands null to the store's zzn, the same call showSession uses to set a session.
            zzg.zzn(null);
        } catch (Error | RuntimeException e) {
            zzez.zzb(e);
            throw e;
        }
    }

    @Override
    public final boolean isAutoCameraEnabled() {
        try {
            if (zzp != null) {
                zzp.zzJ(zzk(), zzf);
            }
            // Reads the flag from the store, not from whether zzk is subscribed.
            return zzg.zzj();
        } catch (Error | RuntimeException e) {
            zzez.zzb(e);
            throw e;
        }
    }

    @Override
    public final void setAutoCameraEnabled(boolean enabled) {
        try {
            if (zzp != null) {
                zzp.zzI(zzk(), zzf, enabled);
            }
            zzg.zzo(enabled);
            // The flag is read back through isAutoCameraEnabled, which sends a further zzJ report,
            // before choosing to subscribe or unsubscribe zzk. Subscribing ties zzk to zzi's
            // lifecycle.
            if (isAutoCameraEnabled()) {
                zzg.zzd().observe(zzi, zzk);
            } else {
                zzg.zzd().removeObserver(zzk);
            }
        } catch (Error | RuntimeException e) {
            zzez.zzb(e);
            throw e;
        }
    }

    @Override
    public final void setOnConsumerMarkerClickCallback(OnConsumerMarkerClickCallback callback) {
        try {
            zzl = callback;
        } catch (Error | RuntimeException e) {
            zzez.zzb(e);
            throw e;
        }
    }

    @Override
    public final void showSession(Session session) {
        try {
            if (zzp != null) {
                // With zzp set, a null session fails here on zzf(); without zzp, requireNonNull
                // below rejects it, so a null session always ends in a NullPointerException.
                zzp.zzE(session.zzf(), zzf);
            }
            zzg.zzn(Objects.requireNonNull(session));
        } catch (Error | RuntimeException e) {
            zzez.zzb(e);
            throw e;
        }
    }

    /**
     * Current value of the store's session observable; null when no session is shown.
     */
    private final Session zzj() {
        return (Session) zzg.zzi().getValue();
    }

    /**
     * Session id used in reports, or null when no session is active.
     */
    private final String zzk() {
        Session session = zzj();
        return session != null ? session.zzf() : null;
    }

    private final boolean zzl() {
        return zzo != null;
    }

    public final void zza() {
        // Keeps zzp current and pushes each new value into the map style if one exists. zzb(map)
        // also pushes zzp into the style it builds, so the style gets the latest value whichever
        // of zza or zzb(map) runs first.
        zzg.zze().observe(zzi, (Observer<zzfd>) analytics -> {
            this.zzp = analytics;
            zzcb mapStyle = this.zzn;
            if (mapStyle != null) {
                mapStyle.zza(analytics);
            }
        });
    }

    @SuppressLint("MissingPermission")
    public final void zzb(zzby mapWrapper) {
        // Set first because the observers subscribed below all check zzl(), which depends on this
        // field.
        this.zzo = mapWrapper;
        // zzm must exist before the style and the drawing methods, which read default options from
        // it.
        zzm = zzcg.zza(zzh);
        zzn = new zzcb(zzg, zzm);
        zzn.zza(zzp);
        mapWrapper.setIndoorEnabled(false);
        mapWrapper.zzf(new zzh(this));
        // Subscriptions: single-marker metadata goes to zzc, polyline metadata to zzm, marker-list
        // metadata to zzn, and session changes to the full redraw below.
        this.zzg.zza().observe(this.zzi, (Observer<zzeg>) this::zzc);
        this.zzg.zzb().observe(this.zzi, (Observer<zzed>) (polylineMetadata) -> {
            this.zzm(polylineMetadata);
        });
        this.zzg.zzc().observe(this.zzi, (Observer<zzdy>) (markerMetadata) -> {
            this.zzn(markerMetadata);
        });
        // Ignores the emitted value and re-reads the session through getActiveSession, which also
        // reports via zzF.
        this.zzg.zzi().observe(this.zzi, (Observer<Session>) (session) -> {
            HashSet polylinesUpdated = new HashSet();
            Session currentSession = this.getActiveSession();
            zzjf emptyPolylines = zzjf.zzh();
            // With no session, the empty collection from zzjf.zzh() is walked, so no polyline is
            // redrawn and every kind is cleared below.
            Iterator polylineIterator = (currentSession != null ? currentSession.zzh() : emptyPolylines).zza_4();

            while (polylineIterator.hasNext()) {
                zzed polyline = (zzed) polylineIterator.next();
                if (polyline != null) {
                    this.zzm(polyline);
                    // Records each kind redrawn from the session so the sweep below leaves it
                    // alone.
                    polylinesUpdated.add(polyline.zza());
                }
            }

            // Any kind not redrawn loses its polylines from the map; its list stays in zzc but is
            // emptied.
            for (zzec kind : zzec.values()) {
                if (!polylinesUpdated.contains(kind)) {
                    List polylineList = (List) this.zzc.get(kind);
                    if (polylineList != null) {
                        Iterator polylineListIterator = polylineList.iterator();

                        while (polylineListIterator.hasNext()) {
                            Polyline polyline = (Polyline) polylineListIterator.next();
                            polyline.remove();
                        }

                        polylineList.clear();
                    }
                }
            }

            // Old markers are always removed; they are rebuilt only while a session is active.
            currentSession = this.getActiveSession();
            if (this.zzl()) {
                Iterator markerIterator = this.zzd.values().iterator();

                while (markerIterator.hasNext()) {
                    Marker marker = (Marker) markerIterator.next();
                    if (marker != null) {
                        marker.remove();
                    }
                }

                // Single markers are dropped from zzd entirely, so zzc will create fresh ones
                // rather than update removed markers.
                this.zzd.clear();
                Iterator markerListIterator = this.zze.values().iterator();

                while (markerListIterator.hasNext()) {
                    List markers = (List) markerListIterator.next();
                    Iterator markersIterator = markers.iterator();

                    while (markersIterator.hasNext()) {
                        Marker marker = (Marker) markersIterator.next();
                        if (marker != null) {
                            marker.remove();
                        }
                    }
                }

                this.zze.clear();
                if (currentSession != null) {
                // Redraws the session's single markers through zzc first, then its marker lists
                // through zzn.
                Iterator metadataIterator = currentSession.zzg().zza_4();

                while (metadataIterator.hasNext()) {
                    zzeg styledMetadata = (zzeg) metadataIterator.next();
                    this.zzc(styledMetadata);
                }

                metadataIterator = currentSession.zzi().zza_4();

                while (metadataIterator.hasNext()) {
                    zzdy markerMetadata = (zzdy) metadataIterator.next();
                    this.zzn(markerMetadata);
                }
                }
            }

        });
        // Auto camera is turned on whenever a map is attached, which also subscribes zzk.
        this.setAutoCameraEnabled(true);
    }

    /**
     * Draws one polyline kind from its metadata. An empty point list removes the kind. Otherwise
     * the route is drawn as one polyline through zzp, or as one polyline per speed interval when
     * the kind's traffic style is active and intervals exist.
     */
    private final void zzm(zzed polylineMetadata) {
        if (this.zzl()) {
            zzec polylineKind = polylineMetadata.zza();
            if (!this.zzc.containsKey(polylineKind)) {
                this.zzc.put(polylineKind, new ArrayList());
            }

            // An empty point list removes every polyline of this kind but keeps the emptied list
            // in zzc.
            if (polylineMetadata.zzb().isEmpty()) {
                List polylineList = (List) this.zzc.get(polylineKind);
                Iterator polylineIterator = polylineList.iterator();

                while (polylineIterator.hasNext()) {
                    Polyline polyline = (Polyline) polylineIterator.next();
                    polyline.remove();
                }

                polylineList.clear();
            } else {
                // Options carried by the metadata take precedence; otherwise the kind's default
                // from zzm is used.
                PolylineOptions polylineOptions = polylineMetadata.zzh();
                if (polylineOptions == null) {
                    polylineOptions = this.zzm.zzc(polylineMetadata.zza());
                }

                // The traffic style depends on the kind and the metadata's zzd(); when its zza()
                // is false, the whole route is drawn as one polyline.
                zzde trafficStyle = this.zzm.zzd(polylineMetadata.zza(), polylineMetadata.zzd());
                if (trafficStyle.zza()) {
                    int intervalCount = polylineMetadata.zzc().size();
                    // Traffic styling with no intervals also falls back to a single polyline.
                    if (intervalCount == 0) {
                        this.zzp(polylineOptions, polylineMetadata);
                        return;
                    }

                    List existingPolylines = (List) this.zzc.get(polylineMetadata.zza());
                    if (existingPolylines == null) {
                        existingPolylines = new ArrayList();
                        this.zzc.put(polylineMetadata.zza(), existingPolylines);
                    }

                    // Polylines are matched to intervals by index, so the i-th existing polyline
                    // is restyled and reshaped rather than recreated; missing ones are added.
                    for (int i = 0; i < intervalCount; ++i) {
                        Polyline current = null;
                        if (i < existingPolylines.size()) {
                            current = (Polyline) existingPolylines.get(i);
                        }

                        TrafficData.SpeedReadingInterval interval = (TrafficData.SpeedReadingInterval) polylineMetadata.zzc().get(i);
                        PolylineOptions options = zzed.zzi(polylineOptions);
                        // The colour comes from the style's mapping for the interval's speed type.
                        options.color(trafficStyle.zza() ? trafficStyle.zzb(interval.getSpeedType()).intValue() : options.getColor());
                        // Each speed type is drawn at a slightly different z-index.
                        float zIndexOffset;
                        if (trafficStyle.zza()) {
                            switch (interval.getSpeedType()) {
                                case 1:
                                    zIndexOffset = 0.01F;
                                    break;
                                case 2:
                                    zIndexOffset = 0.02F;
                                    break;
                                case 3:
                                    zIndexOffset = 0.03F;
                                    break;
                                default:
                                    zIndexOffset = 0.0F;
                            }
                        } else {
                            zIndexOffset = 0.0F;
                        }

                        // Example: base z-index 5 with speed type 2 gives 5.02; speed types other
                        // than 1 to 3 keep 5.
                        options.zIndex(options.getZIndex() + zIndexOffset);
                        // Only the first segment keeps the route's start cap and only the last
                        // keeps its end cap; every joint between segments gets the round cap zzb.
                        if (i == 0) {
                            options.startCap(options.getStartCap());
                        } else {
                            options.startCap(zzb);
                        }

                        if (i == polylineMetadata.zzc().size() - 1) {
                            options.endCap(options.getEndCap());
                        } else {
                            options.endCap(zzb);
                        }

                        // Interval end indexes are inclusive, hence the +1, and are clamped to the
                        // point count. With 10 points, intervals 0–3 and 3–9 take points 0..3 and
                        // 3..9, sharing point 3; an end index of 12 is cut to 10 for subList.
                        int endIndex = Math.min(interval.getEndIndex() + 1, polylineMetadata.zzb().size());
                        Polyline updated = this.zzr(current, options, polylineMetadata.zzb().subList(interval.getStartIndex(), endIndex));
                        // Only new polylines are appended; a reused one already sits at index i.
                        if (current == null) {
                            existingPolylines.add(updated);
                        }
                    }

                    // Drops surplus polylines from the end: with 5 existing polylines and 3
                    // intervals, indexes 4 and then 3 are removed from the map and the list.
                    while (existingPolylines.size() > intervalCount) {
                        ((Polyline) existingPolylines.get(existingPolylines.size() - 1)).remove();
                        existingPolylines.remove(existingPolylines.size() - 1);
                    }

                } else {
                    this.zzp(polylineOptions, polylineMetadata);
                }
            }
        }
    }

    /**
     * Redraws every marker of one kind from marker-list metadata. The kind's previous markers are
     * removed first. Then one marker is built per location in zzc() through zzo, from a zzeg made
     * with the kind, zzf(), and the location's LatLng at rotation 0.
     */
    private final void zzn(zzdy markerMetadata) {
        if (this.zzl()) {
            zzef markerKind = markerMetadata.zza();
            List existingMarkers = (List) this.zze.get(markerKind);
            if (existingMarkers == null) {
                existingMarkers = new ArrayList();
                this.zze.put(markerKind, existingMarkers);
            } else {
                Iterator markerIterator = existingMarkers.iterator();

                while (markerIterator.hasNext()) {
                    Marker marker = (Marker) markerIterator.next();
                    if (marker != null) {
                        marker.remove();
                    }
                }

                existingMarkers.clear();
            }

            Iterator locationIterator = markerMetadata.zzc().zza_4();

            while (locationIterator.hasNext()) {
                Object obj = locationIterator.next();
                // Every location must be a TerminalLocation; anything else throws
                // ClassCastException here.
                Location location = (TerminalLocation) obj;
                zzee styledMetadataBuilder = zzeg.zzf();
                styledMetadataBuilder.zza(markerMetadata.zza());
                styledMetadataBuilder.zzc(markerMetadata.zzf());
                zzdz markerInfoBuilder = zzea.zzc();
                markerInfoBuilder.zza(location.getLatLng());
                markerMetadata.zzb();
                markerInfoBuilder.zzb(0.0F);
                styledMetadataBuilder.zzb(markerInfoBuilder.zzd());
                zzeg styledMarkerMetadata = styledMetadataBuilder.zze();
                Marker marker = this.zzo(styledMarkerMetadata);
                // A null result from zzo is left out, so the list can be shorter than the location
                // count.
                if (marker != null) {
                    Collection addedMarkers = (Collection) existingMarkers;
                    addedMarkers.add(marker);
                }
            }

        }
    }

    /**
     * Creates, updates or removes the single marker of the metadata's kind. Null marker info
     * removes it; with no marker yet, one is created through zzo; otherwise the existing marker is
     * updated in place and retagged.
     */
    public final void zzc(zzeg styledMetadata) {
        if (this.zzl()) {
            zzef kind = styledMetadata.zza();
            Marker existing = (Marker) this.zzd.get(kind);
            if (styledMetadata.zzb() == null) {
                existing = (Marker) this.zzd.remove(kind);
                if (existing != null) {
                    existing.remove();
                }

            } else {
                // If zzo cannot draw, for example with no LatLng, nothing is stored, so the next
                // call tries to create the marker again.
                if (existing == null) {
                    Marker created = this.zzo(styledMetadata);
                    if (created != null) {
                        this.zzd.put(kind, created);
                    }

                } else {
                    // Same fallback as zzo: the metadata's options first, then the kind's default.
                    MarkerOptions options = styledMetadata.zze();
                    if (options == null) {
                        options = this.zzm.zzb(kind);
                    }

                    // The tag holds the metadata this marker was last drawn with, so its options
                    // are the baseline for the change check below.
                    zzeg tag = (zzeg) existing.getTag();
                    MarkerOptions tagOptions = null;
                    if (tag != null) {
                        tagOptions = tag.zze();
                    }

                    // The style setters run only when zzeg.zzh does not match the new options
                    // against the previous ones.
                    if (!zzeg.zzh(options, tagOptions)) {
                        existing.setAlpha(options.getAlpha());
                        existing.setAnchor(options.getAnchorU(), options.getAnchorV());
                        existing.setDraggable(options.isDraggable());
                        existing.setInfoWindowAnchor(options.getInfoWindowAnchorU(), options.getInfoWindowAnchorV());
                        existing.setSnippet(options.getSnippet());
                        existing.setTitle(options.getTitle());
                        existing.setVisible(options.isVisible());
                        // Flat and z-index are set only when they differ; the icon is reset when
                        // there are no previous options or the icons differ by equals.
                        if (existing.isFlat() != options.isFlat()) {
                            existing.setFlat(options.isFlat());
                        }

                        if (existing.getZIndex() != options.getZIndex()) {
                            existing.setZIndex(options.getZIndex());
                        }

                        if (tagOptions == null || !Objects.equals(tagOptions.getIcon(), options.getIcon())) {
                            existing.setIcon(options.getIcon());
                        }
                    }

                    // Rotation and position are applied on every update, outside the style check;
                    // a null LatLng keeps the old position.
                    zzea markerInfo = styledMetadata.zzb();
                    if (markerInfo != null) {
                        existing.setRotation(markerInfo.zzb());
                        LatLng position = markerInfo.zza();
                        if (position != null) {
                            existing.setPosition(position);
                        }
                    }

                    // Retagging makes this metadata the baseline for the next update and the
                    // source read by zzi on click.
                    existing.setTag(styledMetadata);
                }
            }
        }
    }

    /**
     * Adds a marker for styled metadata and returns it, or null when no map is attached or the
     * metadata lacks marker info or a LatLng. When the metadata carries no options, the kind's
     * default options are used and are also handed to the active session's zzo.
     */
    private final Marker zzo(zzeg styledMetadata) {
        if (!this.zzl()) {
            return null;
        } else {
            zzea markerInfo = styledMetadata.zzb();
            if (markerInfo == null) {
                return null;
            } else {
                LatLng latLng = markerInfo.zza();
                if (latLng == null) {
                    return null;
                } else {
                    MarkerOptions options = styledMetadata.zze();
                    if (options == null) {
                        options = this.zzm.zzb(styledMetadata.zza());
                        Session currentSession = this.getActiveSession();
                        if (currentSession != null) {
                            currentSession.zzo(styledMetadata.zza(), options);
                        }
                    }

                    // Position and rotation from the marker info are set on the options before the
                    // marker is added.
                    Marker marker = this.zzo.addMarker(options.position(latLng).rotation(markerInfo.zzb()));
                    if (marker != null) {
                        // Tagging with the metadata lets zzc compare styles later and lets zzi
                        // identify clicks.
                        marker.setTag(styledMetadata);
                    }

                    return marker;
                }
            }
        }
    }

    /**
     * Draws a kind as a single polyline: the first existing one is reused with the full point list
     * and any others are removed. Example: after a traffic-split draw of 3 segments, segment 0 is
     * reshaped to the whole route and segments 1 and 2 are removed, leaving a list of one.
     */
    private final void zzp(PolylineOptions polylineOptions, zzed polylineMetadata) {
        List polylineList = (List) this.zzc.get(polylineMetadata.zza());
        if (polylineList == null) {
            polylineList = new ArrayList();
            this.zzc.put(polylineMetadata.zza(), polylineList);
        }

        if (polylineList.isEmpty()) {
            Collection target = (Collection) polylineList;
            target.add(this.zzq(polylineOptions, polylineMetadata.zzb()));
        } else {
            Polyline existing = (Polyline) polylineList.get(0);
            this.zzr(existing, polylineOptions, polylineMetadata.zzb());

            for (int i = 1; i < polylineList.size(); ++i) {
                ((Polyline) polylineList.get(i)).remove();
            }

            polylineList.clear();
            polylineList.add(existing);
        }

    }

    /**
     * Adds a new polyline with all given points and tags it with its options, the baseline zzr
     * compares against.
     */
    private final Polyline zzq(PolylineOptions polylineOptions, List latLngs) {
        Polyline polyline = this.zzo.addPolyline(polylineOptions.addAll(latLngs));
        polyline.setTag(polylineOptions);
        return polyline;
    }

    /**
     * Reuses an existing polyline when given one. The style setters run only when zzed.zzj does
     * not match the tagged options with the new ones, and the tag is then replaced; the points are
     * replaced on every call. A null polyline is created through zzq instead.
     */
    private final Polyline zzr(Polyline existingPolyline, PolylineOptions polylineOptions, List latLngs) {
        if (existingPolyline == null) {
            return this.zzq(polylineOptions, latLngs);
        } else {
            if (!zzed.zzj((PolylineOptions) existingPolyline.getTag(), polylineOptions)) {
                existingPolyline.setEndCap(polylineOptions.getEndCap());
                existingPolyline.setPattern(polylineOptions.getPattern());
                existingPolyline.setStartCap(polylineOptions.getStartCap());
                existingPolyline.setWidth(polylineOptions.getWidth());
                existingPolyline.setZIndex(polylineOptions.getZIndex());
                existingPolyline.setClickable(polylineOptions.isClickable());
                existingPolyline.setGeodesic(polylineOptions.isGeodesic());
                existingPolyline.setVisible(polylineOptions.isVisible());
                existingPolyline.setColor(polylineOptions.getColor());
                existingPolyline.setJointType(polylineOptions.getJointType());
                existingPolyline.setTag(polylineOptions);
            }

            existingPolyline.setPoints(latLngs);
            return existingPolyline;
        }
    }

    /**
     * Handles a marker click. Only markers tagged with zzeg metadata whose kind has an entry in
     * zzeg.zza.zzb() are acted on: the type is reported to zzp, and a zza built from this
     * controller, the type and the metadata is passed to the click callback. Other markers are
     * ignored, and false is returned in every case.
     */
    public final boolean zzi(Marker marker) {
        Object tag = marker.getTag();
        if (tag instanceof zzeg) {
            zzeg styledMetadata = (zzeg) tag;
            Integer markerType = (Integer) zzeg.zza.zzb().get(styledMetadata.zza());
            if (markerType != null) {
                zzfd analytics = this.zzp;
                if (analytics != null) {
                    analytics.zzu(zzk(), zzf, markerType);
                }
                ConsumerController.OnConsumerMarkerClickCallback callback = this.zzl;
                if (callback != null) {
                    callback.onConsumerMarkerClick(new zza(this, markerType, styledMetadata));
                }
            }
        }
        return false;
    }
}
