package app.booking.navigation

import app.model.Action
import fv.p_2
import kotlin.jvm.internal.j_2
import navigation.SettingsActivityView
import navigation.SettingsView
import xu.d_2

/**
 * Wraps SettingsView.start as a two-argument function: p1 is cast to Action and p2 to a
 * continuation.
 */
class StartBookingFunction(view: SettingsActivityView) :
    j_2(2, view, SettingsView::class.java, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    p_2<Any?, Any?, Any?> {
    /**
     * The result of start, including a suspension marker, is forwarded without change.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.receiver as SettingsView).start(p1 as Action, p2 as d_2<*>)
    }
}
