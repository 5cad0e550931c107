/*
 * Static forwarders for building a custom RGB color space, an adaptive icon and a one-shot
 * vibration, clipping out a rectangle and turning on a StrictMode check.
 */
package app.compat;

import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.os.VibrationEffect;

import colorspace.TransferOetf;
import colorspace.TransferEotf;

public final class MiscApiCompat {
    public static ColorSpace.Rgb createRgbColorSpace(
            String name,
            float[] primaries,
            float[] whitePoint,
            TransferOetf oetf,
            TransferEotf eotf,
            float min,
            float max
    ) {
        // oetf maps linear values to encoded ones and eotf maps back; min and max bound every
        // component.
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }

    public static AdaptiveIconDrawable createAdaptiveIcon(Drawable bg, Drawable fg) {
        // bg is the background layer and fg the foreground layer.
        return new AdaptiveIconDrawable(bg, fg);
    }

    public static VibrationEffect createWaveformVibration(long[] timings) {
        // A repeat index of -1 plays the waveform once; timings alternate off and on durations in
        // milliseconds, starting with off.
        return VibrationEffect.createWaveform(timings, -1);
    }

    public static void clipOutRect(Canvas canvas, RectF arg) {
        // Subtracts the rectangle from the current clip, so later drawing skips that area until
        // the canvas state is restored.
        canvas.clipOutRect(arg);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        // Adds detection only; the policy still has to be built and applied.
        builder.detectUnbufferedIo();
    }
}
