/*
 * Holds a message type with dozens of scalar, string, list and nested fields, but exposes only a
 * few static setters and factory methods. A single default instance, zzbb, is built in the static
 * block and registered with zzyx.zzy, and both zza and zzc start from it. Each setter writes a
 * field and raises that field's bit in one of two int masks, zzb or zze, so set fields can be told
 * apart from defaults. zzb is a dispatcher keyed by an operation number. Depending on that number
 * it yields a new instance, a new zztq, the default instance, a shared lazily built zzyt, or a
 * field table passed to zzyx.zzz.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzuy extends zzyx
implements zzaaj
{
  private zzuy() {}

  /**
   * Derives its zztq from the shared default instance through zzt rather than from a fresh object.
   */
  public static zztq zza()
  {
    return (zztq) zzbb.zzt();
  }

  /**
   * Created once in the static block; returned by zzc and by operation 6 of zzb.
   */
  private static final zzuy zzbb;
  private int zzA;
  private int zzB;
  private int zzC;
  private int zzD;
  private int zzE;
  private int zzF;
  private boolean zzG;
  private int zzH;
  private int zzI;
  private int zzJ;
  private int zzL;
  private int zzM;
  private int zzN;
  private boolean zzO;
  private zzre zzP;
  private int zzQ;
  private int zzR;
  private int zzU;
  private int zzV;
  private int zzW;
  private int zzX;
  private int zzY;
  private int zzZ;
  private zzux zzaA;
  private long zzaB;
  private zzrl zzaC;
  private int zzaD;
  private zzti zzaF;
  private boolean zzaH;
  private int zzaI;
  private int zzaJ;
  private zzue zzaK;
  private int zzaL;
  private long zzaM;
  private int zzaN;
  private zzse zzaO;
  private zzsq zzaP;
  private long zzaR;
  private boolean zzaS;
  private boolean zzaT;
  private int zzaU;
  private int zzaV;
  private boolean zzaX;
  private zzwd zzaY;
  private zzsj zzaZ;
  private long zzaa;
  private int zzab;
  private int zzac;
  private int zzad;
  private boolean zzae;
  private int zzag;
  private zzrr zzah;
  private boolean zzai;
  private int zzaj;
  private zzsb zzam;
  private zzru zzan;
  private zzsy zzao;
  private long zzap;
  private zztb zzaq;
  private zztl zzar;
  private boolean zzas;
  private int zzat;
  private int zzau;
  private boolean zzav;
  private boolean zzaw;
  private long zzax;
  private int zzay;
  private zzup zzaz;
  private zzty zzba;
  private int zzf;
  private int zzg;
  private int zzh;
  private int zzi;
  private int zzj;
  private int zzl;
  private int zzm;
  private int zzn;
  private boolean zzo;
  private int zzp;
  private boolean zzq;
  private boolean zzr;
  private boolean zzs;
  private boolean zzt;
  private int zzu;
  private boolean zzv;
  private boolean zzw;
  private boolean zzx;
  private int zzy;
  private boolean zzz;
  private String zzk = "";
  private String zzK = "";
  /**
   * zzS and zzak each start as whatever zzyx.zzB() returns, fetched when each instance is
   * constructed.
   */
  private zzzi zzS = zzyx.zzB();
  private String zzaf = "";
  private zzzi zzak = zzyx.zzB();
  private String zzal = "";
  private String zzaE = "";
  private String zzaG = "";
  private String zzaQ = "";
  private String zzaW = "";
  /**
   * Created lazily in zzb; volatile so that the unlocked read in the double-checked pattern sees a
   * fully published object.
   */
  private static volatile zzaap zzbc;

  /**
   * Stores true in zzae whatever value is passed, and raises bit 65536 (bit 16) of zze.
   */
  public static void zzd(zzuy message, boolean value)
  {
    message.zze |= 65536;
    message.zzae = true;
  }

  public static zzuy zzc()
  {
    return zzbb;
  }

  public static void zze(zzuy message, String value)
  {
    // A null value throws NullPointerException here, before either zze or zzal changes.
    value.getClass();
    message.zze |= 4194304;
    message.zzal = value;
  }

  public static void zzf(zzuy message, int value)
  {
    // Stores the argument minus one, so 3 is kept as 2; the presence bit goes into zzb, not zze.
    message.zzl = value-1;
    message.zzb |= 32;
  }

  @Override
  public final Object zzb(int method, Object arg0, Object arg1) {
    // Operation numbers are shifted down by one: 1 returns byte 1, 3 the field table, 4 a new
    // zzuy, 5 a new zztq, 6 zzbb and 7 the shared zzyt; 2 and any other number return null.
    int methodToInvoke = method- 1;

    if (methodToInvoke != 0) {
      if (methodToInvoke != 2) {
        if (methodToInvoke == 3) {
          return new zzuy();
        }

        if (methodToInvoke == 4) {
          return new com.google.android.gms.internal.transportation_consumer.zztq(null);
        }

        if (methodToInvoke == 5) {
          return zzbb;
        }

        if (methodToInvoke != 6) {
          return null;
        }

        // Double-checked locking: the volatile read skips the lock once zzbc is set, and the
        // re-read inside the lock keeps two threads from each creating a zzyt.
        Object localParser = zzbc;
        if (localParser == null) {
          synchronized (com.google.android.gms.internal.transportation_consumer.zzuy.class)
          {
            localParser = zzbc;
            if (localParser == null) {
              zzbc = (zzaap) (localParser = new zzyt(zzbb));
            }
          }
        }
        return localParser;
      }
      // method is reused as a scratch variable, first for the table length and later for the index
      // 33.
      method = 132;
      Object[] objs = new Object[method];

      // Entries are positional: named strings, empty strings and other types' zza values share one
      // array, so adding or removing an entry shifts every later slot.
      objs[0] = "";objs[1] = "";objs[2] = "";objs[3] = "";objs[4] = zzwl.zza();objs[5] = "";objs[6] = zzwi.zza();objs[7] = "";objs[8] = zzts.zza;
      objs[9] = "";objs[10] = "";objs[11] = "";objs[12] = "";objs[13] = zztu.zza;objs[14] = "";objs[15] = "zzz";objs[16] = "";objs[17] = zzun.zza;objs[18] = "";

      objs[19] = zzun.zza;objs[20] = "";objs[21] = zzafq.zza();
      objs[22] = "";objs[23] = zztz.zza;objs[24] = "";objs[25] = zzuj.zza;
      objs[26] = "";objs[27] = zztw.zza;objs[28] = "";objs[29] = zzaft.zza();objs[30] = "";objs[31] = "";objs[32] = "";
      method = 33;
      objs[method] = zzafn.zza();

      objs[34] = "";objs[35] = "";objs[36] = zzto.zza;objs[37] = "";objs[38] = zztv.zza;
      objs[39] = "";objs[40] = "";objs[41] = zzua.zza;objs[42] = "";objs[43] = "";
      objs[44] = "";objs[45] = "";objs[46] = zzc.zza();objs[47] = "";
      objs[48] = "";objs[49] = zzuk.zza;objs[50] = "";objs[51] = "";
      objs[52] = zzug.zza;objs[53] = "";objs[54] = zzaci.zza();objs[55] = "";objs[56] = zzwo.zza();
      objs[57] = "";objs[58] = "";objs[59] = "";objs[60] = "";
      objs[61] = zzub.zza;objs[62] = "";objs[63] = "";objs[64] = zzuf.zza;objs[65] = "zzad";
      objs[66] = zztr.zza;objs[67] = "zzab";objs[68] = zztp.zza;objs[69] = "zzac";objs[70] = "";objs[71] = "zzaf";
      objs[72] = "zzag";objs[73] = zzuh.zza;objs[74] = "";objs[75] = "zzai";objs[76] = "";objs[77] = zztt.zza;objs[78] = "";
      objs[79] = "zzak";objs[80] = "zzal";objs[81] = "zzam";objs[82] = "zzan";objs[83] = "";objs[84] = "";
      objs[85] = "zzap";objs[86] = "";objs[87] = "zzar";objs[88] = "zzas";objs[89] = "zzat";objs[90] = "";
      objs[91] = "zzav";objs[92] = "zzaw";objs[93] = "zzax";objs[94] = "zzay";objs[95] = "";objs[96] = "";
      objs[97] = "";objs[98] = "";objs[99] = "";objs[100] = zzrh.zza();objs[101] = "";
      objs[102] = "";objs[103] = "";objs[104] = "";objs[105] = "";objs[106] = "";objs[107] = "";objs[108] = "";
      objs[109] = "";objs[110] = zzum.zza;objs[111] = "";objs[112] = "";objs[113] = "";
      objs[114] = "";objs[115] = "";objs[116] = "";objs[117] = "";objs[118] = "";
      objs[119] = "";objs[120] = "";objs[121] = zzui.zza;objs[122] = "";objs[123] = zzro.zza();
      objs[124] = "";objs[125] = zzul.zza;objs[126] = "";objs[127] = "";objs[128] = "";objs[129] = "";objs[130] = "";
      objs[131] = "";

      // The table goes to zzyx.zzz together with zzbb and an empty string, and the array is
      // rebuilt each time this operation runs.
      return zzyx.zzz(
        zzbb, "", objs);
    }
    return (byte) 1;
  }

  static
  {
    // zzT is assigned before zzbb exists; zzbb is then built and registered with zzyx.zzy, and zza
    // and zzc depend on this having run.
    zzT = new zztn();
    zzbb = new zzuy();

    zzyx.zzy(zzuy.class, zzbb);
  }

  private static final zzzj zzT;

  public static void zzg(zzuy message, int value)
  {
    // Uses the same minus-one storage as zzf, so 1 becomes 0, but is marked by bit 2097152 (bit
    // 21) of zze.
    message.zzaj = value-1;
    message.zze |= 2097152;
  }
  /**
   * zzb and zze are the two presence masks: the method zzf marks bit 32 of zzb, while the methods
   * zzd, zze and zzg mark bits of zze.
   */
  private int zzb;
  private int zze;
}
