package app.booking.navigation

import app.model.Action
import fv.p_2
import kotlin.jvm.internal.j_2
import tip.TipNavigator
import tip.TipNavigatorImpl
import xu.d_2

/**
 * Wraps TipNavigator.start as a two-argument function; p1 is cast to Action and p2 to a
 * continuation.
 */
class StartTipFunction(navigator: TipNavigatorImpl) :
    j_2(2, navigator, TipNavigator::class.java, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    p_2<Any?, Any?, Any?> {
    /**
     * start's result, including a suspension marker, is returned unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.receiver as TipNavigator).start(p1 as Action, p2 as d_2<*>)
    }
}
