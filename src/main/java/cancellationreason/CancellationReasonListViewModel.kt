/*
 * Keeps the state of a cancellation-reason picker: the reasons offered, the selected type and any
 * custom text. It turns that state into button models for the screen. Reasons come from fetchItems
 * or the cancellationReasons setter, and updateItems must run afterwards to publish them. Each
 * selection republishes the list, and the submit state is derived from it. Subclasses supply
 * submitReason, while onSubmitted and onDismiss hand the other-reason and dismiss cases back to
 * the caller.
 */
package cancellationreason

import tracking.EventTracker
import tracking.EventTrackerImpl
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.cancellationreason.DomainCancellationReason
import com.belronex.core.domain.model.cancellationreason.DomainCancellationReasonType
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.models.SelectableButtonModel as ClickableModel
import reasons.CancellationReasonsRepository
import reasons.CancellationReasonsRepositoryImpl
import result.DomainResult
import search.ApplyButtonState
import strings.getString

abstract class CancellationReasonListViewModel(
    application: Application,
    reasonsRepository: CancellationReasonsRepositoryImpl,
    eventTracker: EventTrackerImpl,
    private val onSubmitted: (String?) -> Unit,
    private val onDismiss: suspend () -> Unit,
) : BaseViewModel(application) {

    private val reasonsRepository: CancellationReasonsRepository = reasonsRepository
    internal val eventTracker: EventTracker = eventTracker

    /**
     * This stays null until reasons are fetched or set. While null, updateItems publishes an empty
     * list.
     */
    protected var reasonOptions: List<DomainCancellationReason>? = null

    /** The reasons offered, as a sheet's arguments give them. */
    var cancellationReasons: List<DomainCancellationReason>?
        get() = reasonOptions
        set(value) { reasonOptions = value }
    protected var selectedReason: DomainCancellationReasonType? = null

    internal var customReasonText: String? = null

    val mutableItems = MutableLiveData<List<ClickableModel<DomainCancellationReasonType>>>()

    val items = mutableItems.map {
        ApplyButtonState(
            text = getString(R.string.generic_menu_submit),
            isEnabled = it.any { it.isSelected },
            onClick = {
                onCancellationReasonSubmitted()
            }
        )
    }

    abstract suspend fun submitReason(cancellationReason: DomainCancellationReason)

    final override fun requestDismiss() {
        // onDismiss suspends, so it runs in a main-thread coroutine.
        viewModelScope.launch(Dispatchers.Main) {
            onDismiss()
        }
    }

    internal suspend fun fetchItems() {
        // A failure leaves reasonOptions unchanged, so reasons set earlier survive a failed fetch.
        when (val result = reasonsRepository.getReasons()) {
            is DomainResult.Success -> reasonOptions = result.data
            is DomainResult.Failure -> Unit
        }
    }

    fun updateItems() {
        // postValue can be called from any thread, such as a completion handler. Observers get the
        // list later on the main thread.
        mutableItems.postValue(
            reasonOptions?.map {
                // The when has no else branch, so these four branches cover every type.
                val name = when (it.type) {
                    DomainCancellationReasonType.WAIT_TIME -> getString(R.string.cancellation_option_wait_time_text)
                    DomainCancellationReasonType.BOOKING_UPDATE -> getString(R.string.cancellation_option_booking_update_text)
                    DomainCancellationReasonType.ALTERNATIVE_OPTION -> getString(R.string.cancellation_option_alternative_option_text)
                    DomainCancellationReasonType.OTHER -> getString(R.string.cancellation_option_other_text)
                }
                ClickableModel(
                    value = it.type,
                    label = name,
                    onSelect = ::onCancellationReasonSelected,
                    isSelected = it.type == selectedReason
                )
            } ?: emptyList()
        )
    }

    fun onCancellationReasonSelected(cancellationReason: DomainCancellationReasonType) {
        selectedReason = cancellationReason
        updateItems()
    }

    fun onCancellationReasonSubmitted() {
        selectedReason?.let { reason ->
            when (reason) {
                // OTHER skips submitReason and passes customReasonText, possibly null, straight to
                // onSubmitted.
                DomainCancellationReasonType.OTHER -> onSubmitted(customReasonText)
                else -> viewModelScope.launch(Dispatchers.Main) {
                    // This submits the first reason of the chosen type. If no reason matches,
                    // nothing is submitted.
                    reasonOptions?.firstOrNull { it.type == reason }?.let { submitReason(it) }
                }.invokeOnCompletion {
                    // This runs after the launch ends, even if submitReason throws or is
                    // cancelled.
                    updateItems()
                }
            }
        } ?: requestDismiss() // nothing selected: close the dialog
    }
}
