package androidx.room

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

// ViewModel.viewModelScope
fun m_2.u0(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
