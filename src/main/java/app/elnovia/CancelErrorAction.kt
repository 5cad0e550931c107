/*
 * A no-op action for the cancel error dialog, plus a shortcut to a ride's cancellation fee.
 */
package app.elnovia

/** The cancel error dialog only closes; nothing else follows. */
object CancelErrorAction : () -> Unit {
    override fun invoke() {}
}

/** A booking can be cancelled while it carries a cancellation fee value. */
val fe.Ride.cancellationFee: Double? get() = pricing?.cancellationFees
