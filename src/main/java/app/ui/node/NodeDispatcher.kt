/*
 * Walks the node tree depth-first from one node. For nodes that pass the state and K() checks, it
 * draws every DrawModifierNode in the chain starting at R1.e whose flags include 0x100. Delegating
 * nodes are expanded through an explicit stack, so nested draw nodes are reached too. Every
 * visited node then has Z1 cleared and its children processed the same way.
 */
package app.ui.node

import androidx.compose.ui.node.e_2
import collection.ObjectVector

class NodeDispatcher {
    @JvmField
    val nodeSet = ObjectVector<e_2>(arrayOfNulls<e_2?>(16))

    companion object {
        @JvmStatic
        fun dispatchNode(node: e_2) {
            val state = node.S1
            // Skips drawing unless the state's b is 5 and both d and c_4 are false; children are
            // still visited.
            if (state.b == 5 && !state.d && !state.c_4) {
                if (node.K()) {
                    var c: androidx.compose.ui.e_2.c_2? = node.R1.e
                    // The chain head's x_3 lets the whole chain be skipped when no node carries
                    // 0x100; R1.e must not be null here.
                    if ((c!!.x_3 and 0x100) != 0) {
                        while (c != null) {
                            if ((c.q and 0x100) != 0) {
                                // узлы с флагом 0x100, в том числе внутри делегирующих узлов
                                var child = c
                                var results: ObjectVector<androidx.compose.ui.e_2.c_2>? = null
                                while (child != null) {
                                    if (child is DrawModifierNode) {
                                        child.draw(NodeTraversal.requireCoordinator(child, 256))
                                    } else if ((child.q and 0x100) != 0 && child is DelegatingNode) {
                                        var grandChild = child.delegateHead
                                        var count = 0
                                        while (grandChild != null) {
                                            if ((grandChild.q and 0x100) != 0) {
                                                // The first matching delegate continues in place
                                                // without allocating. A second one moves the pending
                                                // child and itself onto the results stack. With
                                                // delegates A and B, count 1 sets child = A, then
                                                // count 2 pushes A and B and clears child.
                                                count++
                                                if (count == 1) {
                                                    child = grandChild
                                                } else {
                                                    if (results == null) {
                                                        results = ObjectVector(
                                                            arrayOfNulls<androidx.compose.ui.e_2.c_2?>(
                                                                16
                                                            )
                                                        )
                                                    }
                                                    if (child != null) {
                                                        results.add(child)
                                                        child = null
                                                    }
                                                    results.add(grandChild)
                                                }
                                            }
                                            grandChild = grandChild.X
                                        }
                                        if (count == 1) {
                                            // Restarts the inner loop on the single delegate
                                            // instead of popping.
                                            continue
                                        }
                                    }
                                    // Takes the next pending node, ending the inner loop once the
                                    // stack is empty.
                                    child = NodeTraversal.pop(results)
                                }
                            }
                            // Stops scanning once no node further down the chain carries 0x100.
                            if ((c.x_3 and 0x100) == 0) {
                                break
                            }
                            c = c.X
                        }
                    }
                }
            }
            // Cleared for every visited node, whether or not anything was drawn.
            node.Z1 = false
            // обходим дочерние узлы
            val childrenNodes = node.B()
            val size = childrenNodes.size
            if (size > 0) {
                val content = childrenNodes.content
                var i = 0
                do {
                    val child = content[i] as e_2
                    // Recursion depth equals the tree depth below the starting node.
                    dispatchNode(child)
                } while (++i < size)
            }
        }
    }
}
