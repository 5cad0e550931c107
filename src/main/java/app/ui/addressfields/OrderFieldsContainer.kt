/*
 * Draws the order's address fields from two StateFlows, one holding the pickup and destination and
 * one holding the list of stops. Typing, focus and "add stop" taps all go to a single
 * AddressFieldsHandler. Each field is a single-line TextField with a test tag for its role, and
 * stops are tagged by their position. The container entry point runs OrderFields under a composer
 * that the caller supplies.
 */
package app.ui.addressfields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.flow.StateFlow

/** At most this many stops. */
private const val MAX_VIAS = 3

/** The order's address fields: pickup, its stops (each removable), destination, and "add stop" where stops are on. */
@Composable
fun OrderFields(state: StateFlow<AddressFieldsState>, vias: StateFlow<List<ViaField>>, handler: AddressFieldsHandler) {
    // Both flows are collected, so the column recomposes whenever either the fields or the stop
    // list changes.
    val fields by state.collectAsState()
    val viaFields by vias.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.contentPadding)) {
        AddressTextField(fields.pickup, handler, "pickup")
        viaFields.forEachIndexed { index, via ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A stop shares its row with its remove button, so the field takes the remaining
                // width. The tags run via0, via1 and via2 in list order.
                AddressTextField(via.address, handler, "via$index", Modifier.weight(1f))
                TextButton(onClick = via.onRemove) { Text(stringResource(R.string.address_remove_via)) }
            }
        }
        AddressTextField(fields.destination, handler, "destination")
        // The add button shows only while the state allows stops and fewer than three exist. With
        // three stops it is hidden even when canAddVia is true.
        if (fields.canAddVia && viaFields.size < MAX_VIAS) {
            TextButton(onClick = handler::onAddVia) { Text(stringResource(R.string.address_add_via)) }
        }
    }
}

@Composable
private fun AddressTextField(field: AddressField, handler: AddressFieldsHandler, tag: String, modifier: Modifier = Modifier.fillMaxWidth()) {
    // Focus changes report only gaining focus. Losing focus sends nothing to the handler, and the
    // focus callback may fire again on later focus events.
    TextField(
        value = field.text,
        onValueChange = { handler.onTextChanged(field.fieldType, it) },
        label = { Text(field.hint) },
        singleLine = true,
        modifier = modifier.testTag(tag).onFocusChanged { if (it.isFocused) handler.onFocused(field.fieldType) }
    )
}

/** OrderFields called in lowered form. */
@Suppress("UNCHECKED_CAST")
fun OrderFieldsContainer(
    state: StateFlow<AddressFieldsState>,
    vias: StateFlow<List<ViaField>>,
    handler: AddressFieldsHandler,
    composer: Composer,
    changed: Int
) {
    val content: @Composable () -> Unit = { OrderFields(state, vias, handler) }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
