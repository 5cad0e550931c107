/*
 * Gives the booking activity's sheet container a rounded, surface-coloured background when the
 * current page fragment asks for a rounded sheet, and removes that background otherwise. Kind 0
 * only posts a kind-1 copy through runOnUiThread, so the view change itself runs on the UI thread;
 * any other kind does the work at once.
 */
package app.booking.support

import android.content.res.ColorStateList
import strings.StringResolver
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.stripe.android.R

class ActivityUiRunnable(
    private val activity: BookingActivity,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> activity.runOnUiThread(ActivityUiRunnable(activity, 1))
            else -> {
                val activeFragment = activity.getCurrentPageFragment()
                // A missing fragment counts as not rounded, so the container is left with no
                // background.
                if (activeFragment == null || !activeFragment.isSheetRounded()) {
                    activity.binding.sheetContainer.background = null
                } else {
                    val scrimColor = StringResolver.resolveColorAttr(activity, R.attr.colorSurface)
                    // The corner shape comes from the style and overlay, with zero-size corners as
                    // the default, and is filled with the theme's colorSurface.
                    val shapeAppearance = ShapeAppearanceModel.builder(activity, R.style.ShapeAppearance_MaterialComponents_MediumComponent, com.belronex.unitedtaxis.R.style.ShapeAppearanceOverlay_RoundedCornerShape, AbsoluteCornerSize(0f))
                    val shapeAppearanceModel = shapeAppearance.build()
                    val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
                    materialShapeDrawable.setFillColor(ColorStateList.valueOf(scrimColor))
                    activity.binding.sheetContainer.background = materialShapeDrawable
                }
            }
        }
    }
}
