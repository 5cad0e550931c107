/*
 * Draws a 48dp circle filled with the theme's primary colour and centres the caller's content in
 * it.
 */
package app.elnovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppDimens

/**
 * A round badge in the primary colour holding content, which gets the modifier to place itself.
 */
@Composable
fun Button(content: @Composable (Modifier) -> Unit) {
    Box(
        modifier = Modifier.size(AppDimens.dim48dp).background(MaterialTheme.colors.primary, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The content receives a fresh, empty Modifier; its placement comes from the Box's centre
        // alignment.
        content(Modifier)
    }
}
