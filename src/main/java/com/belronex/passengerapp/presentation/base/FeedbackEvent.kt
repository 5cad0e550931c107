package com.belronex.passengerapp.presentation.base

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A short feedback toast: an icon (resource or drawable, optionally tinted) and a text (resource or
 * plain).
 */
open class FeedbackEvent(
    @DrawableRes val iconRes: Int? = null,
    val iconDrawable: Drawable? = null,
    @ColorRes val colorRes: Int? = null,
    @StringRes val textRes: Int? = null,
    val text: CharSequence? = null,
)
