/*
 * Non-instantiable holder of one static check that hands the context straight to Hilt's
 * FragmentGetContextFix flag lookup and returns its result.
 */
package hiltflags;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ContextChecks {
    private ContextChecks() {
    }

    /** True when the app turned Hilt's fragment getContext() fix off (getContext() then keeps the wrapper). */
    public static boolean isContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
