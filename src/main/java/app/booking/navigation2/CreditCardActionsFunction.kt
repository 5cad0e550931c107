/*
 * Binds the account navigator's card-actions step as a module-internal callback taking one card.
 */
package app.booking.navigation2

import com.belronex.core.domain.model.payment.DomainCard
import navigators.AccountNavigator

internal fun CreditCardActionsFunction(navigator: AccountNavigator): (DomainCard) -> Unit =
    navigator::goToCreditCardActions
