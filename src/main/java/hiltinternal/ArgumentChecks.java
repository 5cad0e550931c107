/*
 * One static pass-through to Hilt's internal Preconditions.checkState, which rejects a false
 * expression with the message.
 */
package hiltinternal;

import dagger.hilt.internal.Preconditions;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
