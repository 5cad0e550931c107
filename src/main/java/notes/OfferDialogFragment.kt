/*
 * A Hilt-injected dialog base for the notes dialog, whose injection is fixed for every subclass.
 */
package notes

import com.belronex.passengerapp.presentation.base.InjectedDialogFragment
import com.belronex.passengerapp.presentation.screens.booking.offernotes.NotesDialogFragment

/** Hilt base of the offer page's notes dialog: injected through [OfferNotesInjector]; its theme is the app's dialog theme. */
abstract class OfferDialogFragment<T : OfferNotesViewModel>(viewModelClass: Class<T>) : InjectedDialogFragment<T>(viewModelClass) {
    fun themeRes(): Int = dialogTheme()

    /**
     * This method is final, and both casts must hold: the component must be an OfferNotesInjector
     * and this a NotesDialogFragment, or a ClassCastException is thrown.
     */
    final override fun inject(component: Any) = (component as OfferNotesInjector).inject(this as NotesDialogFragment)
}

/** Injection entry point for the offer page's notes. */
interface OfferNotesInjector {
    fun inject(notesDialogFragment: NotesDialogFragment)
}
