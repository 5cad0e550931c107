/*
 * Forwards to hiltflags.ContextChecks.isContextFixDisabled and returns its answer for the given
 * context.
 */
package ju;

import android.content.Context;

public final class ContextChecks {
    private ContextChecks() {
    }

    public static boolean isHiltContext(Context context) {
        return hiltflags.ContextChecks.isContextFixDisabled(context);
    }
}
