/*
 * One static pass-through to hiltflags.ContextChecks that returns its answer for the context
 * unchanged.
 */
package hiltcontext;

import android.content.Context;

public final class ContextChecks {
    private ContextChecks() {
    }

    public static boolean check(Context context) {
        return hiltflags.ContextChecks.isContextFixDisabled(context);
    }
}
