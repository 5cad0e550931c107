package app.booking.navigation

import app.model.Action
import fv.p_2
import kotlin.jvm.internal.j_2
import navigation.AddFavouriteActivityView
import navigation.AddFavouriteView
import xu.d_2

/**
 * Adapts AddFavouriteView.start into a two-argument function: p1 must be an Action and p2 a
 * continuation, else the cast throws.
 */
class StartRideFunction(receiver: AddFavouriteActivityView) :
    j_2(2, receiver, AddFavouriteView::class.java, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    p_2<Any?, Any?, Any?> {
    /**
     * Result of start is passed through unchanged, including any suspension marker from the
     * continuation-taking call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.receiver as AddFavouriteView).start(p1 as Action, p2 as d_2<*>)
    }
}
