/*
 * Declares an empty package-private class with no members at all.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzuz {}
