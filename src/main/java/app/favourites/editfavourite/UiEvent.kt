/*
 * Declares the open base class that Dismiss and NavigateBack extend as one-off UI events.
 */
package app.favourites.editfavourite

open class UiEvent
