package app.pairing

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Pairing driver search: the typed query, the loading flag and the drivers found (null before any search). */
class DriverSearchViewModel(
    application: Application,
    private val driverSearchRepository: DriverSearchRepository,
    private val onBackRequested: () -> Unit,
) : BaseViewModel(application) {

    val driverList = MutableStateFlow<List<DriverListItem>?>(null)
    val isLoading = MutableStateFlow<Boolean?>(false)
    val searchFieldContent = MutableStateFlow<String?>(null)

    fun onBack() = onBackRequested()

    fun onQueryChange(query: String) {
        searchFieldContent.value = query
        search()
    }

    override fun onRetry() = search()

    private fun search() {
        val query = searchFieldContent.value ?: return
        viewModelScope.launch {
            isLoading.value = true
            driverList.value = driverSearchRepository.search(query)
            isLoading.value = false
        }
    }
}
