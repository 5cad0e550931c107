/*
 * Function objects over AddCardNavigatorImpl. Both end the add-card flow by calling dismissFlow,
 * one for back and one for an added card, whose card is ignored.
 */
package navigation

import com.belronex.core.domain.model.payment.DomainCard
import payment.AddCardNavigatorImpl

/** Callable reference to AddCardNavigatorImpl.dismissFlow(): the add-card form's back. */
class LiveLocationPrimaryRef(private val receiver: AddCardNavigatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.dismissFlow()
}

/** The added card's callback in the add-card flow: the flow ends (AddCardNavigatorImpl.dismissFlow()). */
class LiveLocationSecondaryRef(private val receiver: AddCardNavigatorImpl) : (DomainCard) -> Unit {
    override fun invoke(card: DomainCard): Unit = receiver.dismissFlow()
}
