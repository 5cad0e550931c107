package app.offerscreen

import offers.OfferActions

/**
 * Lambda invoking the primary action of [OfferActions].
 */
class PrimaryActionInvoker(private val primaryAction: OfferActions) : Function0<Unit> {
    /**
     * Each invocation calls primary() on the same captured OfferActions.
     */
    override fun invoke() = primaryAction.primary()
}
