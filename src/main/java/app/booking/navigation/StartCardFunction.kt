package app.booking.navigation

import app.model.Action
import fv.p_2
import kotlin.jvm.internal.j_2
import payment.EditCardNavigator
import payment.EditCardNavigatorImpl
import xu.d_2

/**
 * Wraps EditCardNavigator.start as a two-argument function; p1 must be an Action, p2 a
 * continuation.
 */
class StartCardFunction(navigator: EditCardNavigatorImpl) :
    j_2(2, navigator, EditCardNavigator::class.java, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    p_2<Any?, Any?, Any?> {
    /**
     * Any wrong argument type throws ClassCastException; start's result is returned unchanged to
     * the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.receiver as EditCardNavigator).start(p1 as Action, p2 as d_2<*>)
    }
}
