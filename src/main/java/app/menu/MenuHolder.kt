/*
 * Singleton menu event with no state of its own, extending MenuEvent.
 */
package app.menu

object MenuHolder : MenuEvent()
