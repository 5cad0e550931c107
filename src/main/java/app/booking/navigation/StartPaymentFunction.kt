package app.booking.navigation

import app.model.Action
import app.profile.screen.ProfileScreenNavigator
import app.profile.screen.ProfileScreenNavigatorImpl
import fv.p_2
import kotlin.jvm.internal.j_2
import xu.d_2

/**
 * Wraps ProfileScreenNavigator.start as a two-argument function; the receiver is held as the
 * implementation but invoked through the navigator interface.
 */
class StartPaymentFunction(receiver: ProfileScreenNavigatorImpl) :
    j_2(2, receiver, ProfileScreenNavigator::class.java, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    p_2<Any?, Any?, Any?> {
    /**
     * p1 must be an Action and p2 a continuation; a wrong type fails with ClassCastException
     * before start runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.receiver as ProfileScreenNavigator).start(p1 as Action, p2 as d_2<*>)
    }
}
