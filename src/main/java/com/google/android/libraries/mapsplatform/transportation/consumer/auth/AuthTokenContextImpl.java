/*
 * Immutable AuthTokenContext that carries a single trip ID. Its equality, hash and string form are
 * all based only on that ID. equals accepts any AuthTokenContext and compares through getTripId,
 * so a different implementation with the same ID also counts as equal.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

final class AuthTokenContextImpl extends AuthTokenContext {
  private final String tripId;

  // The byte array parameter is an unused marker argument; callers pass null.
  public AuthTokenContextImpl(String tripId, byte[] ignored) {
    this.tripId = tripId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthTokenContext) {
      AuthTokenContext that = (AuthTokenContext) o;
      String thisTripId = this.tripId;
      // Two null trip IDs are treated as equal, so the comparison never dereferences a null ID.
      if (thisTripId == null ? that.getTripId() == null : thisTripId.equals(that.getTripId())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String getTripId() {
    return tripId;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // A null trip ID adds 0, so its hash is 1000003. A non-null ID XORs its String hash into that
    // seed.
    h ^= (tripId == null) ? 0 : tripId.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "AuthTokenContext{"
        + "tripId=" + tripId
        + "}";
  }
}
