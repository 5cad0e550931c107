/*
 * Frame layout that hosts a MapView and drives the map's lifecycle from an activity's lifecycle.
 * Once the map is ready it builds the controller and a ConsumerGoogleMap for the caller, and it
 * reports its own width and height through zzcf.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.gms.internal.transportation_consumer.zzeq;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

/** View showing a Google map on which journey sharing sessions are drawn. */
public class ConsumerMapView extends FrameLayout implements zzcf {
  public ConsumerMapView(Context context) {
    super(context);
  }

  public ConsumerMapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ConsumerMapView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Adds the map (with the given options, or the defaults when null), follows the activity's
   * lifecycle with it, and calls back once the map and its controller are ready.
   */
  public void getConsumerGoogleMapAsync(
      ConsumerGoogleMap.ConsumerMapReadyCallback callback, FragmentActivity activity, GoogleMapOptions options) {
    MapView mapView = options == null ? new MapView(getContext()) : new MapView(getContext(), options);
    // Clears any earlier map, so a second call replaces the map shown rather than stacking
    // another.
    removeAllViews();
    addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    // Called directly with no saved state, because the observer below has no onCreate and a
    // MapView must be created before onStart.
    mapView.onCreate(null);
    // A newly added observer is brought up to the activity's current state, so an activity that is
    // already started or resumed gives the map onStart and onResume right away.
    activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
      @Override
      public void onStart(LifecycleOwner owner) {
        mapView.onStart();
      }

      @Override
      public void onResume(LifecycleOwner owner) {
        mapView.onResume();
      }

      @Override
      public void onPause(LifecycleOwner owner) {
        mapView.onPause();
      }

      @Override
      public void onStop(LifecycleOwner owner) {
        mapView.onStop();
      }

      @Override
      public void onDestroy(LifecycleOwner owner) {
        mapView.onDestroy();
      }
    });
    mapView.getMapAsync(googleMap -> {
      // The controller runs zza before the wrapper exists and gets the wrapper through zzb; only
      // then does the caller's callback run.
      zzb controller = new zzb(getContext(), activity, new zzeq(), this);
      controller.zza();
      ConsumerGoogleMap consumerGoogleMap = new ConsumerGoogleMap(googleMap, controller);
      controller.zzb(consumerGoogleMap);
      callback.onConsumerMapReady(consumerGoogleMap);
    });
  }

  @Override
  public int zza() {
    return getWidth();
  }

  @Override
  public int zzb() {
    return getHeight();
  }
}
