/*
 * EditCardViewModel subclass, built through a protected no-argument constructor, that requests
 * dismissal once the inherited card-save handling has run.
 */
package app.delivery

import app.cardedit.EditCardViewModel
import com.belronex.core.domain.model.payment.DomainCard

class CardSelectionHandler protected constructor() : EditCardViewModel(null, null, null, null, null, null, null, null, null, null) {
    override fun onCardSaved(card: DomainCard) {
        super.onCardSaved(card)
        requestDismiss()
    }
}
