/*
 * Validates the edit form before a save. A vehicle-type warning is built when no vehicle type is
 * selected, and addressErrors is refilled with one inline error per address that lacks
 * coordinates.
 */
package prebooking

import androidx.lifecycle.viewModelScope
import base.getFormattedString
import base.getString
import com.belronex.unitedtaxis.R
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RequestSaveRef(receiver: Any) : FunctionReferenceImpl(0, receiver, EditPrebookingViewModel::class.java, "requestSave", "requestSave()V", 0), () -> Unit {

    override fun invoke() {
        with(receiver as EditPrebookingViewModel) {
            val vehicleTypeError = if (selectedVehicleType != null) null
            else getFormattedString(
                R.string.prebook_vehicle_type_inline_warning,
                requestedVehicleType?.name ?: ""
            )
            // Clearing first drops errors from a previous attempt for addresses that now have
            // coordinates.
            addressErrors.clear()
            booking?.addresses?.forEach {
                if (it.coordinates == null) {
                    addressErrors[it.id] = getString(R.string.generic_form_inline_error_message)
                }
            }
            // The warning is posted even when it is null, which clears any warning shown before.
            vehicleTypeWarning.postValue(vehicleTypeError)
            // With a warning or any address error present, only SaveBookingCoroutine runs on the
            // IO dispatcher; otherwise isEditSaving is set and RequestSaveLambda is launched
            // there.
            if (vehicleTypeError != null || addressErrors.isNotEmpty()) {
                booking?.let { ride ->
                    viewModelScope.launch(Dispatchers.IO, block = SaveBookingCoroutine(this, ride))
                }
            } else {
                screenState.postValue(screenState.value?.copy(isEditSaving = true))
                viewModelScope.launch(Dispatchers.IO, block = RequestSaveLambda(this))
            }
        }
    }
}
