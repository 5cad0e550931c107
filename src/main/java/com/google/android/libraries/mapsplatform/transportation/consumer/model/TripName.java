/*
 * Splits trip resource names of the form providers/{provider}/trips/{trip} and rebuilds them.
 * getTripName joins the two parts back together in that same form.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TripName {
  public String getTripName() {
    return "providers/" + getProviderId() + "/trips/" + getTripId();
  }

  public abstract String getProviderId();

  public abstract String getTripId();

  public static TripName create(String providerId, String tripId) {
    return new TripNameImpl(providerId, tripId);
  }

  /**
   * For example, "/providers/p1/trips/t1" gives provider "p1" and trip "t1", while "t1" gives
   * provider "" and trip "t1", which getTripName renders as "providers//trips/t1".
   */
  public static TripName create(String tripName) {
    Matcher matcher = TRIP_NAME_PATTERN.matcher(tripName);
    TripName defaultName = create("", tripName);
    if (!matcher.matches()) {
      return defaultName;
    }
    String providerId = matcher.group(1);
    String tripId = matcher.group(2);
    return providerId != null && tripId != null ? create(providerId, tripId) : defaultName;
  }

  /**
   * Both groups are greedy. "providers/a/trips/b/trips/c" therefore splits into provider
   * "a/trips/b" and trip "c".
   */
  private static final Pattern TRIP_NAME_PATTERN =
      Pattern.compile("/?providers/([\\S]+)/trips/([\\S]+)");
}
