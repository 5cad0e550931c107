package com.belronex.passengerapp.presentation.history.presentation

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.belronex.unitedtaxis.R
import databinding.ActivityHistoryBinding
import history.HistoryBaseActivity
import app.history.HistoryTabViewModel

class HistoryActivity : HistoryBaseActivity<HistoryTabViewModel>() {
    private lateinit var binding: ActivityHistoryBinding

    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on by hand to the last child fragment of the nav host, where the
        // shown screen sits.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.activity_history_nav_host)
        // With no children, size minus one is -1; it is clamped to 0, and getOrNull then yields
        // null, so nothing is passed on.
        val fragment = navHostFragment?.childFragmentManager?.fragments?.let { fragments ->
            fragments.getOrNull((fragments.size - 1).coerceAtLeast(0))
        }
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, then set as content below.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_history,
            null,
            false
        )
        // Needed so LiveData bindings in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this@HistoryActivity
        binding.viewModel = viewModel
        binding.executePendingBindings()
        setContentView(binding.root)
        // Runs after the content is set.
        viewModel.dispatchNavigation()
    }
}
