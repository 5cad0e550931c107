/*
 * Stores a p2.x_2 and, on each call, passes it together with the b0_2 argument to z_2.a.
 */
package app.history2

import p2.z_2
import app.preferences.b0_2

class SemanticsLambda(val tag: p2.x_2) : (b0_2) -> Unit {
    override fun invoke(scope: b0_2) {
        z_2.a(scope, tag)
    }
}
