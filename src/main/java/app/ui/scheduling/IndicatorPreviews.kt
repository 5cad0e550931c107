/*
 * Composable that passes dividerPreviewContent to u4_2.a, with a modifier built from two 20f
 * values.
 */
package app.ui.scheduling

import androidx.compose.runtime.Composable
import androidx.compose.ui.a_2
import androidx.compose.ui.c
import j0.u4_2

@Composable
fun indicatorPreview() = u4_2.a(
    modifier = androidx.compose.foundation.layout.e_2.g(b1.z_2.p(androidx.compose.ui.e_2.a_2.c, f0.g_2.c(20f, 20f))),
    content = dividerPreviewContent,
)
