/*
 * Subclass of EditCardViewModel that passes null for all ten base constructor arguments and
 * requests dismissal once the base class handles a saved card.
 */
package app.payment.card

import app.cardedit.EditCardViewModel
import com.belronex.core.domain.model.payment.DomainCard

class CardSelectionStub protected constructor() :
    EditCardViewModel(null, null, null, null, null, null, null, null, null, null) {

    override fun onCardSaved(card: DomainCard) {
        super.onCardSaved(card)
        requestDismiss()
    }
}
