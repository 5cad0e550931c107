/*
 * Opens the payment methods flow with one card on the account and taps its row, so every test
 * starts on that card's actions sheet. tapOnSheet finds a label in the sheet's Compose content and
 * returns its click action. The tests then check the server's payment methods after a confirmed
 * delete, or the edit form's fields.
 */
package com.belronex.passengerapp

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belronex.passengerapp.presentation.screens.payments.ManagePaymentMethodsFlowEditCardFragment
import com.belronex.passengerapp.presentation.screens.payments.presentation.CreditCardActionsBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import server.PassengerServer
import testing.Program

/** A card row of the payment methods opens the card's actions: Edit opens the form on it, Delete (confirmed) removes it. */
@RunWith(AndroidJUnit4::class)
class CardActionsTest {
    private lateinit var server: PassengerServer
    private val account = PassengerServer.Account("+447700900050", "secret", "Ada", "Lovelace")
    private lateinit var payments: FragmentActivity

    @Before
    fun open() {
        server = Program.startServer()
        Program.installBrowser()
        server.addAccount(account)
        // expMonth 12 and expYear 2030 are what the edit form's expiry field is derived from.
        account.paymentMethods.add(JsonParser.parseString("""{"id":"card-7","brand":"VISA","last4":"4242","expMonth":12,"expYear":2030}"""))
        val login = Program.follow(Program.launch())
        Program.signIn(login, "+447700900050", "secret")
        // Only moves past the login; the payment screen is built directly rather than from an
        // intent.
        Program.next(login)
        payments = Robolectric.buildActivity(ManagePaymentMethodsFlowActivity::class.java).setup().get()
        // Calls Program.screen on each try, then waits for a row containing the card's masked
        // label.
        Program.waitFor { Program.screen(payments); Program.texts(payments).firstOrNull { "VISA •••• 4242" in it } }
        Program.click(payments, "VISA •••• 4242")
    }

    @After
    fun stop() = server.stop()

    /**
     * The sheet and the edit form sit in the first top-level fragment's child fragment manager.
     */
    private fun host() = payments.supportFragmentManager.fragments.first().childFragmentManager

    /** Taps [label] on the card's actions sheet, once it shows. */
    private fun tapOnSheet(label: String) = Program.waitFor {
        // Null until the sheet is attached, so waitFor retries.
        val sheet = host().fragments.filterIsInstance<CreditCardActionsBottomSheetFragment>().firstOrNull()
        ((sheet?.view as? ViewGroup)?.getChildAt(0) as? RootForTest)?.apply { measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(true)?.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            ?.config?.getOrNull(SemanticsActions.OnClick)?.action
    }.invoke()

    @Test
    fun deleteAfterTheConfirmRemovesTheCardOnTheServer() {
        tapOnSheet("Delete")
        val confirm = Program.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls the server-side list until the card is gone.
        Program.waitFor { account.paymentMethods.takeIf { it.isEmpty } }
    }

    @Test
    fun editOpensTheFormOnThatCard() {
        tapOnSheet("Edit")
        val form = Program.waitFor { host().fragments.filterIsInstance<ManagePaymentMethodsFlowEditCardFragment>().firstOrNull() }
        // The number is masked down to its last four digits.
        Program.waitFor { form.viewModel.cardNumberField.value.value.takeIf { it == "**** **** **** 4242" } }
        // Month 12 and year 2030 become 1230: the two-digit month, then the year's last two
        // digits.
        assertEquals("1230", form.viewModel.expirationField.value.value)
    }
}
