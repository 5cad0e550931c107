package app.ui.node

/** A modifier node under its renamed name: Compose's DelegatableNode (its node, and through it the coordinator). */
typealias ModifierNode = androidx.compose.ui.node.DelegatableNode
