/*
 * Sets up the coupon flow's screen: it inflates the data-binding layout, binds the lifecycle owner
 * and the view model into it, sets it as the content, then asks the view model to start
 * navigation.
 */
package com.belronex.passengerapp.presentation.screens.coupon.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.coupons.CouponsViewModel
import bindings.ActivityManageCouponsFlowBinding
import com.belronex.unitedtaxis.R
import coupons.ManageCouponsFlowBaseActivity

class ManageCouponsFlowActivity : ManageCouponsFlowBaseActivity<CouponsViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityManageCouponsFlowBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.activity_manage_coupons_flow,
                null,
                false
            )
        // The lifecycle owner lets the layout observe the view model's LiveData, so bound values
        // follow changes.
        binding.apply {
            lifecycleOwner = this@ManageCouponsFlowActivity
            viewModel = this@ManageCouponsFlowActivity.viewModel
        }
        setContentView(binding.root)

        // The coupons navigator installs the flow's graph once the layout is set.
        viewModel.dispatchNavigation()
    }
}
