/*
 * Holds a p2.g_2 and, on each call, pairs scope.d and scope.f with c.b and c.d through z_2.a0,
 * pairs e and g through n7.b_2.M0, then passes a new p2.v_2 to scope.a.
 */
package app.history2

import b1.z_2

class ConstraintRefsLambda(val refs: p2.g_2) : (p2.f_2) -> Unit {
    override fun invoke(scope: p2.f_2) {
        val origin = scope.c
        val originStart = origin.b
        z_2.a0(scope.d, originStart)

        val originTop = scope.f
        val originTopRef = origin.d
        z_2.a0(originTop, originTopRef)

        n7.b_2.M0(scope.e, origin.c, 0.0f, 6)
        // Only this pairing reads from the held refs; every other value comes from the scope or
        // its c.
        n7.b_2.M0(scope.g, refs.c, 0.0f, 6)

        scope.a(p2.v_2(p2.q_2.c))
    }
}
