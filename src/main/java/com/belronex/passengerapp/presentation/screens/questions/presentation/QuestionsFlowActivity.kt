/*
 * Sets up the questions flow screen by inflating its data-binding layout and binding the view
 * model into it, then calls onCreated.
 */
package com.belronex.passengerapp.presentation.screens.questions.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.belronex.unitedtaxis.R
import bindings.ActivityQuestionsFlowBinding
import questions.QuestionsFlowBaseActivity
import questions.QuestionsFlowViewModel

class QuestionsFlowActivity : QuestionsFlowBaseActivity<QuestionsFlowViewModel>() {

    lateinit var binding: ActivityQuestionsFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_questions_flow, null, false)
        // With this activity as lifecycle owner, lifecycle-aware data in the layout updates the
        // views. Binding happens before onCreated, so state set there reaches the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        viewModel.onCreated()
    }
}
