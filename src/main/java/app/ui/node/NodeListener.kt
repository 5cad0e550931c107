/*
 * A modifier node with callbacks for finished layout and ContentScope events.
 */
package app.ui.node

import drawscope.ContentScope

interface NodeListener : ModifierNode {
    fun onLayoutComplete()
    fun handleEvent(event: ContentScope)
}
