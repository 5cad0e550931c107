/*
 * Checks the booking screen's card sheets against a local server. Setup signs in with one stored
 * card, builds the booking activity from the login's next intent, and asks the booking navigator
 * to show that card's actions sheet. Tests tap a sheet entry by its text, found through the
 * Compose semantics of the sheet's root view. They then wait for the form or dialog it opens
 * inside the booking nav host. Results are checked on the form's view model or on the server
 * account's payment methods.
 */
package com.belronex.passengerapp

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.injection.AppComponent
import app.injection.createBookingNavigator
import cards.CardBrand
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.screens.booking.editcreditcard.OfferEditCardFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment
import com.belronex.unitedtaxis.R
import com.google.gson.JsonParser
import injection.InjectingApplication
import io.goToEditCardPaymentValidation
import app.model.Action
import com.belronex.passengerapp.presentation.screens.booking.editcreditcard.OfferEditCardPaymentValidationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import server.PassengerServer
import testing.Program

/** The booking screen's card sheets, as the offer page opens them through the booking coordinator: a card's actions, Edit, Delete. */
@RunWith(AndroidJUnit4::class)
class OfferCardSheetsTest {
    private lateinit var server: PassengerServer
    private val account = PassengerServer.Account("+447700900051", "secret", "Ada", "Lovelace")
    private lateinit var screen: BookingActivity

    @Before
    fun open() {
        server = Program.startServer()
        Program.installBrowser()
        server.addAccount(account)
        // The same card as the DomainCard passed below: id, brand, last four digits and expiry all
        // match.
        account.paymentMethods.add(JsonParser.parseString("""{"id":"card-7","brand":"VISA","last4":"4242","expMonth":12,"expYear":2030}"""))
        val login = Program.follow(Program.launch())
        Program.signIn(login, account.phone, "secret")
        // Built with the intent the login would start, so the booking screen opens as it does
        // after a real sign-in.
        screen = Robolectric.buildActivity(BookingActivity::class.java, Program.next(login)).setup().get()
        // Opens the actions sheet for card-7 so the tests that tap it start with it showing.
        coordinator().goToCreditCardActions(DomainCard("card-7", CardBrand.VISA, "4242", 12, 2030))
    }

    /**
     * Builds a fresh navigator on each call from the application's injection component.
     */
    private fun coordinator() = AppComponent.createBookingNavigator(ApplicationProvider.getApplicationContext<InjectingApplication>().component)

    @After
    fun stop() = server.stop()

    /**
     * Sheets and forms live in the nav host's child fragment manager, not in the activity's.
     */
    private fun host() = screen.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host)!!.childFragmentManager

    /** Taps [label] on the card's actions sheet, once it shows. */
    private fun tapOnSheet(label: String) = Program.waitFor {
        // The sheet's first child is the Compose root, and measuring and laying it out first
        // brings its semantics up to date. The wait ends once a node whose text equals label has a
        // click action, which invoke() then runs. A missing sheet or label keeps it waiting.
        val sheet = host().fragments.filterIsInstance<OfferCreditCardActionsBottomSheetFragment>().firstOrNull()
        ((sheet?.view as? ViewGroup)?.getChildAt(0) as? RootForTest)?.apply { measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(true)?.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            ?.config?.getOrNull(SemanticsActions.OnClick)?.action
    }.invoke()

    @Test
    fun editOpensTheFormOnThatCard() {
        tapOnSheet("Edit")
        val form = Program.waitFor { host().fragments.filterIsInstance<OfferEditCardFragment>().firstOrNull() }
        // The number is shown masked, with only the last four digits visible.
        Program.waitFor { form.viewModel().cardNumberField.value.value.takeIf { it == "**** **** **** 4242" } }
        // Expiry month 12 and year 2030 give 1230: the two-digit month followed by the year's last
        // two digits.
        assertEquals("1230", form.viewModel().expirationField.value.value)
    }

    /** A card the booking must verify again: the same form on that card, its own screen and model. */
    @Test
    fun paymentValidationOpensTheFormOnTheCard() {
        // Opened straight from the navigator, apart from the actions sheet that setup showed.
        coordinator().goToEditCardPaymentValidation(Action.EditCard("card-7"))
        val form = Program.waitFor { host().fragments.filterIsInstance<OfferEditCardPaymentValidationFragment>().firstOrNull() }
        Program.waitFor { form.viewModel().cardNumberField.value.value.takeIf { it == "**** **** **** 4242" } }
    }

    @Test
    fun deleteAfterTheConfirmRemovesTheCardOnTheServer() {
        tapOnSheet("Delete")
        // Delete only asks. The positive button of the confirmation is what removes the card.
        Program.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the server account's card list is empty.
        Program.waitFor { account.paymentMethods.takeIf { it.isEmpty } }
    }
}
