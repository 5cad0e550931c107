/*
 * Draws a row of step bars: earlier segments stay full, the current one keeps filling and fading,
 * and later ones fade out. SegmentedProgressRow maps each index to 1, 0.5 or 0, and
 * AnimatedProgressBar animates fill and alpha from a coroutine keyed on that value. A new value
 * cancels the coroutine and restarts from the current state.
 */
package elnovia

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * The progress value only picks a mode: strictly between 0 and 1 loops, exactly 1 fills and holds,
 * anything else fades; it never sets bar length.
 */
@Composable
fun AnimatedProgressBar(
    modifier: Modifier = Modifier,
    progress: Float = 0.5f,
    segments: StrokeCap = StrokeCap.Round
) {
    // Remembered without a key, so a new effect starts from wherever the last animation stopped.
    val progressState = remember { mutableStateOf(0f) }
    val colorIntensity = remember { mutableStateOf(0f) }

    LaunchedEffect(key1 = progress) {

        if (progress > 0f && progress < 1f) {
            // Start the animation with zero progress
            progressState.value = 0f
            colorIntensity.value = 1.0f
        }

        // A partly done segment repeats its fill and fade until the effect is cancelled
        while (progress > 0f && progress < 1f) {
            colorIntensity.value = 1.0f

            // Animate to 100% (1.0f)
            for (i in 0..100) {
                progressState.value = i / 100f
                delay(5)
            }

            // After reaching 100%, fade to 0% color intensity
            for (i in 100 downTo 0) {
                colorIntensity.value = i / 100f
                delay(5)
            }
        }

        if (progress == 1f) {
            // Fill from the current progress up to 100%
            for (i in (progressState.value * 100).toInt()..100) {
                progressState.value = i / 100f
                delay(1)
            }

            // Ensure final values are exactly 1.0f
            progressState.value = 1.0f
            colorIntensity.value = 1.0f
        } else {
            // Fade out from the current color intensity
            for (i in (colorIntensity.value * 100).toInt() downTo 0) {
                colorIntensity.value = i / 100f
                delay(1)
            }
        }
    }

    LinearProgressIndicator(
        progress = progressState.value,
        modifier = modifier,
        color = MaterialTheme.colors.primary.copy(alpha = colorIntensity.value),
        strokeCap = segments
    )
}

@Composable
fun SegmentedProgressRow(
    modifier: Modifier = Modifier,
    segments: Int = 4,
    completedSegments: Int = 0
) {
    Row(modifier = modifier) {
        for (i in 0 until segments) {
            // With 4 segments and 2 completed, this yields 1, 1, 0.5 and 0.
            val progress = when {
                i < completedSegments -> 1f
                i == completedSegments -> 0.5f
                else -> 0f
            }

            AnimatedProgressBar(
                modifier = Modifier.weight(1f).height(8.dp),
                progress = progress,
                segments = StrokeCap.Round
            )

            // Add spacing between segments (except for the last one)
            if (i < segments - 1) {
                Spacer(modifier = Modifier.width(5.dp))
            }
        }
    }
}
