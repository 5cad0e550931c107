package com.google.android.libraries.mapsplatform.transportation.consumer;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int ripple = 0x7f050290;
    private color() {
    }
  }

  public static final class dimen {
    public static final int polyline_width = 0x7f06026a;
    public static final int polyline_width_eighth = 0x7f06026b;
    public static final int polyline_width_fourth = 0x7f06026c;
    public static final int polyline_width_half = 0x7f06026d;
    private dimen() {
    }
  }

  public static final class drawable {
    public static final int ic_destinationmarker = 0x7f070116;
    public static final int ic_dropoff = 0x7f07011c;
    public static final int ic_intermediate_destination = 0x7f07012d;
    public static final int ic_pickuppointselected = 0x7f07014a;
    public static final int vehicle = 0x7f0701fe;
    private drawable() {
    }
  }

  public static final class string {
    public static final int label_dropoff_selection_pin = 0x7f12020d;
    public static final int label_pickup_selection_pin = 0x7f120211;
    public static final int msg_accept_location_permission = 0x7f120246;
    public static final int msg_start_preview_error = 0x7f120247;
    private string() {
    }
  }
}
