/*
 * Calls k1 on the listener's coordinator obtained with 1, but only while node().H1 is set.
 */
package app.ui.node

fun NodeListener.ensureInvalidated() {
    if (node().H1) {
        NodeTraversal.requireCoordinator(this, 1).k1()
    }
}
