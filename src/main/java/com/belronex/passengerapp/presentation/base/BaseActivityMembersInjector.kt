/*
 * Static helpers that Java can call. One assigns a BaseActivity's view model factory; the other
 * shows a centred, short toast built from a FeedbackEvent and the dialog_feedback layout.
 */
package com.belronex.passengerapp.presentation.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.belronex.unitedtaxis.R
import app.injection.InjectedProvider

object BaseActivityMembersInjector {

    @JvmStatic
    fun <T : BaseViewModel> injectViewModelFactory(
        activity: BaseActivity<T>,
        factory: InjectedProvider<T>
    ) {
        // Must run before the activity's onCreate, whose binding is the first read of viewModel
        // and therefore of this factory.
        activity.viewModelFactory = factory
    }

    @JvmStatic
    fun showFeedbackToast(context: Context, feedbackEvent: FeedbackEvent) {
        val feedbackToast = Toast(context).apply {
            setGravity(Gravity.CENTER, 0, 0)
            duration = Toast.LENGTH_SHORT
        }
        val view = View.inflate(context, R.layout.dialog_feedback, null)
        feedbackEvent.iconRes?.let {
            val drawable: Drawable? = ContextCompat.getDrawable(context, it)
            view.findViewById<ImageView>(R.id.dialog_feedback_icon).setImageDrawable(drawable)
        }
        // Applied after iconRes, so when both are set the drawable wins; any field left null keeps
        // the layout's default.
        feedbackEvent.iconDrawable?.let {
            view.findViewById<ImageView>(R.id.dialog_feedback_icon).setImageDrawable(it)
        }
        // Tints whichever icon ends up set with the single resolved colour.
        feedbackEvent.colorRes?.let {
            val color = ContextCompat.getColor(context, it)
            ImageViewCompat.setImageTintList(
                view.findViewById<ImageView>(R.id.dialog_feedback_icon),
                ColorStateList.valueOf(color)
            )
        }
        feedbackEvent.textRes?.let {
            val text = context.getString(it)
            view.findViewById<TextView>(R.id.dialog_feedback_text).text = text
        }
        // Likewise overrides textRes when both are present.
        feedbackEvent.text?.let {
            view.findViewById<TextView>(R.id.dialog_feedback_text).text = it
        }
        feedbackToast.view = view
        feedbackToast.show()
    }
}
