/*
 * Binds goToEditCard on an AccountNavigatorImpl as a one-argument function. invoke casts its
 * argument to DomainNavigationParams.EditCard, so callers must pass that type, and returns Unit
 * after the call.
 */
package app.booking.navigation

import app.navigator.AccountNavigator
import com.belronex.core.domain.model.DomainNavigationParams
import io.AccountNavigatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToEditCardReference2(receiver: AccountNavigatorImpl) : FunctionReferenceImpl(
    1, receiver, AccountNavigator::class.java, "goToEditCard", "goToEditCard(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditCard;)V", 0
), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (receiver as AccountNavigator).goToEditCard(p1 as DomainNavigationParams.EditCard)
        return Unit
    }
}
