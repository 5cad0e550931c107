package app.offerscreen

import offers.OfferActions

/**
 * Lambda invoking the secondary action of [OfferActions].
 */
class SecondaryActionInvoker(private val secondaryAction: OfferActions) : Function0<Unit> {
    /**
     * Each invocation calls secondary() on the same captured OfferActions.
     */
    override fun invoke() = secondaryAction.secondary()
}
