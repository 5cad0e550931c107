/*
 * Builds a swipe-to-reveal row with an end-aligned actions row underneath and content above it
 * that slides left by an animated offset. Draggable owns the offset and revealed state and hands
 * them to a DragHandler each time gesture input restarts. A timed effect resets a partial drag
 * that never reached the revealed state.
 */
package app.favourites.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.e
import kotlinx.coroutines.delay

/** Drag distance past which the actions are revealed. */
val RevealThreshold: Dp = 20.dp

/**
 * Distance the content slides left when revealed, unless the caller passes another width.
 */
val DefaultRevealWidth: Dp = 100.dp

/** Swipe left to reveal actions, swipe right to hide. */
@Composable
fun DragToReveal(
  modifier: Modifier,
  revealWidth: Dp = DefaultRevealWidth,
  enabled: Boolean,
  actionsRow: @Composable () -> Unit,
  content: @Composable () -> Unit
) {
  Box(modifier = l1.c_2.j(modifier)) {
    Box(
      modifier = androidx.compose.foundation.layout.e_2.e(Modifier),
      contentAlignment = Alignment.CenterEnd
    ) {
      actionsRow()
    }
    // Drawn after the actions box, so it covers them until it slides left.
    Draggable(revealWidth = revealWidth, enabled = enabled) {
      content()
    }
  }
}

/** Container that reveals actions when swiped left. */
@Composable
fun Draggable(
  revealWidth: Dp,
  enabled: Boolean,
  content: @Composable () -> Unit
) {
  val offset = remember { mutableStateOf(0.dp) }
  val animatedOffset = animateDpAsState(
    targetValue = offset.value,
    animationSpec = tween(durationMillis = 100)
  )
  val revealed = remember { mutableStateOf(false) }
  val density = LocalDensity.current
  Box(
    modifier = Modifier
      .offset(x = animatedOffset.value)
      .shadow(elevation = if (revealed.value) 10.dp else 0.dp)
      .pointerInput(enabled, revealWidth) {
        detectHorizontalDragGestures(
          onHorizontalDrag = DragHandler(enabled, this, revealWidth, offset, revealed)
        )
      }
  ) {
    Box {
      content()
    }
  }
  // Snaps a partial drag back after five seconds unless the actions are revealed.
  LaunchedEffect(revealed.value) {
    // The effect restarts only when revealed changes, so the five seconds count from composition
    // or the last change, not from the last drag.
    delay(5000L)
    if (!revealed.value && offset.value > -revealWidth) {
      offset.value = 0.dp
    }
  }
}
