/*
 * loadCustomFields fetches the field list and seeds typed values from values(). Each edit then
 * updates both the value map and the shown field states, and the button is rechecked after every
 * change. Submitting sends the trimmed values to onSaved, then runs onDismissed, and finally
 * onSubmitted.
 */
package customfielddialog

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import bookings.CustomField
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import search.ApplyButtonState
import search.CommentState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import strings.getString

/**
 * The custom fields a booking must give ([fields], from the server), one text field each; Continue keeps the values
 * ([onSaved]) and hands on ([onSubmitted]) once each has one. Leaving runs [onDismissed].
 */
class CustomFieldViewModel(
    application: Application,
    private val fields: suspend () -> List<CustomField>?,
    private val values: () -> Map<String, String>?,
    private val onSaved: (Map<String, String>) -> Unit,
    private val onSubmitted: () -> Unit,
    private val onDismissed: () -> Unit,
) : BaseViewModel(application) {
    /** What the dialog is shown for (2: a booking's options). */
    var mode = 0
        private set
    /**
     * Null until fields() returns a list; onResumed retries the load while it stays null.
     */
    private var loaded: List<CustomField>? = null
    private val given = mutableMapOf<String, String>()
    val fieldStates = mutableStateOf<List<CommentState>>(emptyList())
    val buttonState = mutableStateOf(ApplyButtonState(getString(R.string.custom_fields_continue), isEnabled = false, onClick = ::submit))

    fun setMode(mode: Int) {
        this.mode = mode
    }

    suspend fun loadCustomFields() {
        // A null list leaves every state as it was, so the button stays disabled.
        val list = fields() ?: return
        loaded = list
        values()?.let(given::putAll)
        fieldStates.value = list.map { field ->
            CommentState(title = field.label, value = given[field.id].orEmpty(), onTextChanged = { onChanged(field.id, it) })
        }
        updateButton()
    }

    private fun onChanged(id: String, text: String) {
        given[id] = text
        // Example: with fields a and b, typing "x" in b sets given[b] and replaces only b's state,
        // pairing states with fields by position.
        fieldStates.value = fieldStates.value.zip(loaded.orEmpty()).map { (state, field) -> if (field.id == id) state.copy(value = text) else state }
        updateButton()
    }

    private fun updateButton() {
        // An empty field list enables the button, because all over no items is true; before
        // loading, the null check keeps it disabled.
        buttonState.value = buttonState.value.copy(isEnabled = loaded?.all { !given[it.id].isNullOrBlank() } == true)
    }

    private fun submit() {
        val list = loaded ?: return
        // Sends one entry per loaded field, trimmed, with "" for an id never typed, so " AB1 " is
        // saved as "AB1".
        onSaved(list.associate { it.id to given[it.id].orEmpty().trim() })
        onDismissed()
        onSubmitted()
    }

    /** The fields couldn't be had before: they are asked again when the dialog is back. */
    fun onResumed() {
        if (loaded == null) viewModelScope.launch(Dispatchers.IO) { loadCustomFields() }
    }

    /**
     * Cancelling runs only onDismissed; typed values are not saved.
     */
    fun onCancelled() = onDismissed()

    override fun requestDismiss() = onDismissed()
}
