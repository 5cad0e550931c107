/*
 * Hosts the manage-favourites flow in the same start-up order as the add flow: keyboard mode,
 * layout binding, view-model hookup, then init.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.d_2
import com.belronex.unitedtaxis.R
import databinding.ManageFavouritesFlowBinding
import flowbase.BaseManageFavouritesFlowActivity
import flowmodels.FavouritesViewModel

class ManageFavouritesFlowActivity : BaseManageFavouritesFlowActivity<FavouritesViewModel>() {

    lateinit var binding: ManageFavouritesFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding = d_2.a(layoutInflater, R.layout.activity_manage_favourites_flow, null) as ManageFavouritesFlowBinding
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setContentView(binding.root)

        // Init is called only after the layout is set as content.
        viewModel.init()
    }
}
