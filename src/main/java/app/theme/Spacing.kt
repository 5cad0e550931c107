/*
 * Top-level dp constants of 16 and 32.
 */
package app.theme

import androidx.compose.ui.unit.dp

val dp_16 = 16.dp
val dp_32 = 32.dp
