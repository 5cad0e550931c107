/*
 * A marker type that declares no members.
 */
package notifier

interface BookingNotifier
