/*
 * Declares the callback types the card actions sheet is given.
 */
package app.booking.navigation

import app.model.Action

/** The booking's card actions sheet's callbacks: closing it, and Edit on its card. */
typealias CreditCardActionsDismissed = () -> Unit
typealias GoToEditCard = (Action.EditCard) -> Unit
