/*
 * Presents the coupon list as a dialog whose content is CouponListScreen in a ComposeView, driven
 * by one view model. Lifecycle events are forwarded to that view model: onViewReady after the view
 * is created, onResumed on each resume, and requestDismiss when the user cancels the dialog.
 */
package com.belronex.passengerapp.presentation.screens.promocodes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.coupon.ui.CouponListScreen
import app.coupon.ui.OfferCouponBaseFragment
import coupon.OfferCouponListViewModel
import coupon.onResumed
import coupon.onViewReady

class OfferCouponListFragment : OfferCouponBaseFragment<OfferCouponListViewModel>(
	OfferCouponListViewModel::class.java) {

	override fun getTheme(): Int = dialogTheme()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.onViewReady()
	}

	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		viewModel.requestDismiss()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		super.onCreateView(inflater, container, savedInstanceState)
		// Makes the dialog window resize when the soft keyboard opens. The safe calls skip this
		// when there is no dialog or window.
		dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
		return ComposeView(requireContext()).apply {
			setContent {
				CouponListScreen(viewModel)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		viewModel.onResumed()
	}
}
