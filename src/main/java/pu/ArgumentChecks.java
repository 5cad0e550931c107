/*
 * Forwards a condition and its message to hiltinternal.ArgumentChecks.checkState.
 */
package pu;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void check(boolean expression, String message) {
        hiltinternal.ArgumentChecks.checkState(expression, message);
    }
}
