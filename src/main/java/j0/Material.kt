/*
 * Type aliases under which this package refers to Material's Typography, Colors and ButtonColors.
 */
package j0

import androidx.compose.material.Typography

// Obfuscated names of androidx.compose.material types.
typealias w6_2 = Typography
typealias i0_2 = androidx.compose.material.Colors
typealias y_2 = androidx.compose.material.ButtonColors
