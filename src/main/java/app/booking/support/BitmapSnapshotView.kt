/*
 * Renders a MapMarker's Compose content off-screen into a Bitmap and hands the bitmap to
 * onSnapshot. The init block adds a hidden ComposeView that shows MarkerContent inside AppTheme,
 * then registers a one-shot global-layout listener. On the first layout pass, the listener
 * measures the ComposeView at its natural size, lays it out at the origin, draws it onto a new
 * bitmap, delivers the bitmap and unregisters itself. No bitmap is produced until the view tree
 * runs a layout pass.
 */
package app.booking.support

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.map.models.MapMarker
import app.theme.AppTheme

@SuppressLint("ViewConstructor")
class BitmapSnapshotView(
    context: Context,
    private val model: MapMarker,
    private val onSnapshot: (Bitmap) -> Unit
) : FrameLayout(context) {

    init {
        val composeView = ComposeView(context).apply {
            // GONE keeps the content from showing or taking space in the parent, yet it is still
            // drawn by hand in the listener below.
            visibility = View.GONE
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }

        addView(composeView)

        composeView.setContent {
            AppTheme {
                MarkerContent(model = model)
            }
        }

        // Adding a listener to an observer that is no longer alive throws, so registration is
        // skipped and no snapshot is made in that case.
        if (viewTreeObserver.isAlive) {
            // Once laid out, render the hidden compose view into a bitmap and stop listening.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // UNSPECIFIED on both axes lets the content report its natural wrap-content
                    // size.
                    composeView.measure(
                        MeasureSpec.UNSPECIFIED,
                        MeasureSpec.UNSPECIFIED
                    )

                    // createBitmap rejects a zero dimension, so empty content is clamped to one
                    // pixel; for example, 0x40 becomes 1x40.
                    val width = if (composeView.measuredWidth == 0) 1 else composeView.measuredWidth
                    val height = if (composeView.measuredHeight == 0) 1 else composeView.measuredHeight

                    composeView.layoutParams = LayoutParams(width, height)

                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)

                    composeView.layout(0, 0, width, height)
                    composeView.draw(canvas)

                    onSnapshot(bitmap)

                    // Removing itself makes this a one-shot capture; otherwise every later layout
                    // pass would create and deliver a fresh bitmap.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }
}
