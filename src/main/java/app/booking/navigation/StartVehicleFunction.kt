package app.booking.navigation

import app.model.Action
import fv.p_2
import kotlin.jvm.internal.j_2
import questions.QuestionsNavigator
import questions.QuestionsNavigatorImpl
import xu.d_2

/**
 * Adapts QuestionsNavigator.start for callers holding a two-argument function; p1 is the Action,
 * p2 the continuation.
 */
class StartVehicleFunction(navigator: QuestionsNavigatorImpl) :
    j_2(2, navigator, QuestionsNavigator::class.java, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    p_2<Any?, Any?, Any?> {
    /**
     * A mismatched argument type throws ClassCastException here rather than reaching start.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.receiver as QuestionsNavigator).start(p1 as Action, p2 as d_2<*>)
    }
}
