/*
 * An interface with a single reset; implementations decide what is cleared.
 */
package confirmation

/** The pending booking confirmation; reset drops it. */
interface BookingConfirmer {
    fun reset()
}
