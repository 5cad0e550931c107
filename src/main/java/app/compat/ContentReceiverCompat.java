/*
 * Registers the given receivable MIME types on a view with no listener.
 */
package app.compat;

import android.view.View;

public final class ContentReceiverCompat {
    public static void setReceivableContentTypes(View view, String[] types) {
        view.setOnReceiveContentListener(types, null);
    }
}
