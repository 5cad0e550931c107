/*
 * Binds the confirmation navigator's notes-dismissed handler as a plain callback.
 */
package app.booking.navigation2

import navigators.BookingConfirmationNavigator

fun NotesDismissedFunction(navigator: BookingConfirmationNavigator): () -> Unit = navigator::onNotesDismissed
