/*
 * Stateless singleton lambda that pairs the argument's d, f and g with fields b, d and e of its c.
 */
package app.history2

import b1.z_2

object ConstraintEndLambda : (p2.f_2) -> Unit {
    override fun invoke(constrainScope: p2.f_2) {
        val ref = constrainScope.c
        z_2.a0(constrainScope.d, ref.b)
        z_2.a0(constrainScope.f, ref.d)
        n7.b_2.M0(constrainScope.g, ref.e, 0f, 6)
    }
}
