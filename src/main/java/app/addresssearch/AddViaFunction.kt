/*
 * Adds an empty via field to an address view model when called as a no-argument function bound to
 * that model's addVia. It first swaps the toolbar's action for an OK button that runs
 * LaunchClearAddressesAction, then resets the fields. Last, it appends a field to viaList and
 * republishes viasFlow from that list.
 */
package app.addresssearch

import app.ui.actions.ToolbarAction
import strings.getString
import com.belronex.unitedtaxis.R
import java.util.UUID
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddViaFunction(receiver: AddressViewModel) : FunctionReferenceImpl(
    0, receiver, AddressViewModel::class.java, "addVia", "addVia()V", 0
), Function0<Any?> {
    override fun invoke() {
        val receiver = this.receiver as AddressViewModel
        val toolbarState = receiver.toolbarState
        val value = toolbarState.value
        // A null toolbar state stays null; otherwise only its action is replaced.
        toolbarState.value = if (value != null) {
            value.copy(
                action = ToolbarAction(
                    receiver.getString(R.string.generic_menu_ok),
                    receiver.canConfirmVias(),
                    LaunchClearAddressesAction(receiver)
                )
            )
        } else {
            null
        }
        receiver.resetFields()
        val viasFlow = receiver.viasFlow
        // No more than three vias can be added
        if (viasFlow.value.size < 3) {
            val viaList = receiver.viaList
            val id = UUID.randomUUID().toString()
            viaList.add(Pair(receiver.createViaField(id, ""), null))
            viasFlow.value = viaList.map { it.first }
        }
    }
}
