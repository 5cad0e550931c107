/*
 * Short alias for AnimatedContentScope, the receiver that b_2.a's content gets.
 */
package u

typealias o_2 = androidx.compose.animation.AnimatedContentScope
