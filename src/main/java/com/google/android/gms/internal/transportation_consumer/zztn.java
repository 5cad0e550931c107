package com.google.android.gms.internal.transportation_consumer;

/** Converter of a repeated enum field of zzuy. */
final class zztn implements zzzj {
}
