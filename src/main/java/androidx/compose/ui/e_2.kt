/*
 * Both properties return the companion itself, which also serves as the empty Modifier.
 */
package androidx.compose.ui

// Obfuscated name of androidx.compose.ui.Modifier; e_2.a_2.c is the empty Modifier (its companion).
typealias e_2 = Modifier

val Modifier.Companion.a_2: Modifier.Companion get() = this
val Modifier.Companion.c: Modifier get() = this
