/*
 * Applies each horizontal drag step to a row offset and a revealed flag, both held in Compose
 * state shared with the composable that draws the row. The offset stays at or left of zero, snaps
 * to the full reveal width once it passes RevealThreshold, and snaps shut when dragged back.
 */
package app.favourites.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Moves the row with a horizontal drag, snapping it open past the threshold and closed when dragged back. */
class DragHandler(
  private val enabled: Boolean,
  private val scope: PointerInputScope,
  private val revealWidth: Dp,
  private val offset: MutableState<Dp>,
  private val revealed: MutableState<Boolean>
) : (PointerInputChange, Float) -> Unit {
  override operator fun invoke(p1: PointerInputChange, p2: Float) {
    val float: Float = p2
    if (!enabled) {
      offset.value = 0.dp
      return
    }
    val x: Dp = with(scope) { float.toDp() }
    offset.value = offset.value + x
    if (offset.value > 0.dp) {
      offset.value = 0.dp
    }
    if (!revealed.value && offset.value < -RevealThreshold) {
      offset.value = -revealWidth
      revealed.value = true
    }
    if (revealed.value && offset.value < -revealWidth) {
      offset.value = -revealWidth
    }
    // With revealWidth 100dp, an open row dragged right to -79dp closes, while at -80dp it stays
    // open.
    if (revealed.value && offset.value > -revealWidth + 20.dp) {
      offset.value = 0.dp
      revealed.value = false
    }
  }
}
