/*
 * Static forwarders for a fixed-ID notification channel, a file-descriptor typeface builder and
 * autofill importance; prepare does nothing.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Typeface;
import android.view.View;

import java.io.FileDescriptor;

public final class TypefaceCompat {
    public static void prepare() {
    }

    public static NotificationChannel createNotificationChannel(String name) {
        // High importance lets the notification make a sound and appear as a heads-up.
        return new NotificationChannel(
                "com.google.android.gms.availability",
                name,
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static Typeface.Builder createTypefaceBuilder(FileDescriptor fd) {
        // The builder reads font data from fd when it builds.
        return new Typeface.Builder(fd);
    }

    public static void applyImportantForAutofill(int importantForAutofill, View view) {
        // The argument takes View.IMPORTANT_FOR_AUTOFILL_* modes.
        view.setImportantForAutofill(importantForAutofill);
    }
}
