/*
 * A modifier node that NodeDispatcher asks to draw with its coordinator.
 */
package app.ui.node

public interface DrawModifierNode : ModifierNode {
    public fun draw(coordinator: androidx.compose.ui.node.o_2)
}
