/*
 * Exposes members of the ComposeUiNode companion under short names, and the suppressions let this
 * file reach those restricted members. One getter returns the function that creates a node. The
 * others return the setters that give a created node its measure policy, its resolved composition
 * locals and its composite key hash.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package s1

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

// Obfuscated androidx.compose.ui.node.ComposeUiNode and its companion's node factory and setters.
typealias e_2 = ComposeUiNode

val ComposeUiNode.Companion.a_2: ComposeUiNode.Companion get() = this
val ComposeUiNode.Companion.b_5: () -> ComposeUiNode get() = Constructor
val ComposeUiNode.Companion.f_4: ComposeUiNode.(MeasurePolicy) -> Unit get() = SetMeasurePolicy
val ComposeUiNode.Companion.e_4: ComposeUiNode.(CompositionLocalMap) -> Unit get() = SetResolvedCompositionLocals
val ComposeUiNode.Companion.i: ComposeUiNode.(Int) -> Unit get() = SetCompositeKeyHash
