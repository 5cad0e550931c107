/*
 * Only type aliases: p1_2 is any MutableState and w1_2 is a State of CommentState.
 */
package m0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import search.CommentState

/** Obfuscated Compose state holders as the delivery order screen names them. */
typealias p1_2<T> = MutableState<T>
typealias w1_2 = State<CommentState>
