/*
 * Gives the search package's toolbar and button types the names the onboarding payment screen
 * uses.
 */
package app.uimodel

/** The top bar and button models under the names the onboarding payment screen uses. */
typealias TopBarState = search.TipScreenEvent
typealias ButtonState = search.ApplyButtonState
