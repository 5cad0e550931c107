/*
 * Holds, as an abstract base model, the notes screen's observable state: the pickup and three
 * flags in LiveData, and the driver note in Compose state that recomposes when it changes.
 */
package app.offers

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.belronex.passengerapp.presentation.base.BaseViewModel
import search.CommentState
import search.OfferListItemPickup

/** State of the offer notes screen: the pickup, which notices show, and the note for the driver. */
abstract class OfferNotesViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Has no value until one is posted.
     */
    val pickupEvent = MutableLiveData<OfferListItemPickup>()
    val isCorridor = MutableLiveData(false)
    val feeScreenVisible = MutableLiveData(false)
    val helpScreenVisible = MutableLiveData(false)
    val commentState = mutableStateOf(CommentState())
}
