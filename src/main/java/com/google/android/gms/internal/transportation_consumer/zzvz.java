/*
 * Subclass of zzys whose two constructors both pass zzwa.zza() to the superclass; the public one
 * ignores its zzvx argument.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzvz extends zzys
implements zzaaj
{
  private zzvz()
  {
    super(zzwa.zza());
  }

  public zzvz(zzvx tag)
  {
    super(zzwa.zza());
  }
}
