/*
 * Open base type for menu events, posted wrapped in Event.
 */
package app.menu

open class MenuEvent
