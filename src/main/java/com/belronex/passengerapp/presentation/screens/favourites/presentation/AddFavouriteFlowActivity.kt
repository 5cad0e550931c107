/*
 * Hosts the add-favourite flow by fixing the keyboard mode, binding the flow layout, handing the
 * inherited view model to the binding and only then calling the view model's init.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.d_2
import com.belronex.unitedtaxis.R
import databinding.AddFavouriteFlowBinding
import flowbase.BaseAddFavouriteFlowActivity
import flowmodels.AddFavouriteFlowViewModel

class AddFavouriteFlowActivity : BaseAddFavouriteFlowActivity<AddFavouriteFlowViewModel>() {

    lateinit var binding: AddFavouriteFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the window from resizing or panning when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding = d_2.a(layoutInflater, R.layout.activity_add_favourite_flow, null) as AddFavouriteFlowBinding
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setContentView(binding.root)

        // Runs last, once the binding already has its lifecycle owner and view model.
        viewModel.init()
    }
}
