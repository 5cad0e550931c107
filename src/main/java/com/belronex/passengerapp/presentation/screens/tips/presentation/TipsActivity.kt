/*
 * Sets up the tips activity by inflating a data-bound layout, giving it the view model, showing it
 * and then asking the view model to dispatch navigation.
 */
package com.belronex.passengerapp.presentation.screens.tips.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.belronex.unitedtaxis.R
import bindings.ActivityTipsBinding
import bridator.BaseTipsActivity
import bridator.BridaTorViewModelFactory

class TipsActivity : BaseTipsActivity<BridaTorViewModelFactory>() {

  lateinit var binding: ActivityTipsBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.inflate(
      layoutInflater, R.layout.activity_tips, null, false
    )

    binding.lifecycleOwner = this
    // The view model is bound before setContentView and dispatchNavigation, so the layout can
    // observe it before navigation starts.
    binding.pageVewModel = viewModel

    setContentView(binding.root)

    // This runs on every onCreate, including when the activity is recreated.
    viewModel.dispatchNavigation()
  }
}
