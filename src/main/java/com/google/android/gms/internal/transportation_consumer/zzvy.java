/*
 * Subclass of zzys whose two constructors both pass zzwd.zza() to the superclass; the public one
 * ignores its zzvx argument.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzvy extends zzys
implements zzaaj
{
  private zzvy()
  {
    super(zzwd.zza());
  }

  public zzvy(zzvx tag) {
    super(zzwd.zza());
  }
}
