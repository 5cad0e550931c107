/*
 * Connects a BaseViewModel's LiveData event streams to a screen. The observers end with the
 * owner's lifecycle, as LiveData observers do.
 */
package com.belronex.passengerapp.presentation.base

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import event.Event
import model.CouponServiceResult

typealias ViewModelBinding = ViewModelBinder

/**
 * Shows what a view model posts: navigation and finish results, dialogs and feedback toasts, each
 * event once, for as long as the owner's lifecycle lasts.
 */
object ViewModelBinder {

    /**
     * Binds both groups, and with a null context nothing is bound.
     */
    fun bind(viewModel: BaseViewModel, context: Context?, owner: LifecycleOwner) {
        bindNavigation(viewModel, context, owner)
        bindDialogs(viewModel, context, owner)
    }

    fun bindNavigation(viewModel: BaseViewModel, context: Context?, owner: LifecycleOwner) {
        context ?: return
        // One observer serves both navigation and finish events, and each is shown with the same
        // context.
        val observer = Observer<Event<CouponServiceResult>> { it.getContent()?.show(context) }
        viewModel.navigateEvents.observe(owner, observer)
        viewModel.finishEvents.observe(owner, observer)
    }

    fun bindDialogs(viewModel: BaseViewModel, context: Context?, owner: LifecycleOwner) {
        context ?: return
        viewModel.dialogEvents.observe(owner) { it.getContent()?.show(context) }
        // Feedback goes to BaseActivityMembersInjector.showFeedbackToast instead of being shown
        // here.
        viewModel.feedbackEvents.observe(owner) { event ->
            event.getContent()?.let { BaseActivityMembersInjector.showFeedbackToast(context, it) }
        }
    }
}
