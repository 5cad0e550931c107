/*
 * Provides a full-screen layout that centres a text over caller-supplied content, plus an
 * indeterminate progress indicator to pass in as that content.
 */
package app.elnovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A centred text above a loading animation. */
object LoadingTextComposable {

    @Composable
    fun LoadingTextScreen(text: String, style: TextStyle, content: @Composable () -> Unit) {
        // Centres everything both ways inside 24dp padding, with 24dp between the text and the
        // content.
        Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
            Text(text, Modifier.padding(bottom = 24.dp), style = style, textAlign = TextAlign.Center)
            content()
        }
    }

    /**
     * An indeterminate spinner that shows for as long as the caller keeps composing it.
     */
    @Composable
    fun LoadingAnimation() = CircularProgressIndicator()
}
