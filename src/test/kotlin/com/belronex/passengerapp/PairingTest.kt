/*
 * Exercises Pair & Pay from the booking screen against a local server whose pairing part holds one
 * driver, taxi plate and code. pairAndSetTheDestination does the whole lead-up: it searches the
 * plate, picks the driver, enters a wrong code, asks for the code again, enters the right one,
 * then picks a destination and waits for the fare and card. The tests then pay and check the
 * booking history and the pairing status on the server. press and enabled climb from a text node
 * to its clickable ancestor, since labels sit inside their buttons. controller and driver are set
 * during the lead-up and read by the tests afterwards.
 */
package com.belronex.passengerapp

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.pairing.finalization.PayOfferFragment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import server.PassengerServer
import testing.Program

/**
 * Pair & Pay from the pickup page's chip: the taxi found by its plate, its driver's code (a wrong one first, and the
 * code sent again), the destination, the fare and card, and paying: authorised, the pairing is finalised.
 */
@RunWith(AndroidJUnit4::class)
class PairingTest {
    private lateinit var server: PassengerServer
    private val phone = "+447700900040"
    private val account = PassengerServer.Account(phone, "secret", "Ada", "Lovelace")

    @Before
    fun start() {
        server = Program.startServer()
        Program.installBrowser()
        server.addAccount(account)
        // The destination that the offer's search finds once Market is typed.
        server.addAddress("10 Market Square, Cambridge", 52.2053, 0.1192)
    }

    @After
    fun stop() = server.stop()

    /** Types [text] into the first text field on the screen; with [submit], as the keyboard's action. */
    private fun type(activity: Activity, text: String, submit: Boolean = false) {
        // Only the first editable node is used, so each step relies on its field being the first
        // one in the tree.
        val field = Program.waitFor {
            Program.roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
                .firstOrNull { SemanticsActions.SetText in it.config }
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // With submit, the field's keyboard action runs, which is what starts the plate search
        // here.
        if (submit) field.config[SemanticsActions.OnImeAction].action!!.invoke()
    }

    /**
     * Substring match: a text counts if it contains the given text anywhere.
     */
    private fun shows(activity: Activity, text: String) = Program.texts(activity).any { text in it }

    /**
     * Finds the first node whose text equals label, and first() throws if there is none. It is
     * true only if that node or one of its ancestors is clickable and not disabled.
     */
    private fun enabled(activity: Activity, label: String) = Program.roots(activity.window.decorView)
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        .let { node -> generateSequence(node) { it.parent }.any { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config } }

    /** Taps the offer's read-only field labelled [label] (drawn disabled, it takes taps as a button). */
    private fun press(activity: Activity, label: String) = Program.waitFor {
        // Unlike enabled, this ignores Disabled, since the field is drawn disabled yet takes taps.
        // The wait ends at the nearest click action up the tree.
        Program.roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            ?.let { node -> generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action } }
    }.invoke()

    private lateinit var controller: ActivityController<BookingActivity>
    private lateinit var driver: String

    /** From the pickup page's chip to the offer with its destination and fare, the account's card ending in [last4]. */
    private fun pairAndSetTheDestination(last4: String): BookingActivity {
        // The card id is built from last4, so each test's card differs only in the last four
        // digits, which the two tests use for an approved payment and a declined one.
        account.paymentMethods.add(JsonObject().apply { addProperty("id", "card-$last4"); addProperty("brand", "visa"); addProperty("last4", last4) })
        val position = JsonObject().apply { addProperty("description", "1 Station Road, Cambridge"); addProperty("latitude", 52.1943); addProperty("longitude", 0.1371) }
        // Returns the driver's id, used later to read the pairing status. The code 4821 given here
        // is the one entered successfully below, and the plate is found by typing AB12.
        driver = server.pairing.addDriver("Sam Driver", "AB12 CDE", "CAM 042", "4821", position)
        val login = Program.follow(Program.launch())
        Program.signIn(login, phone, "secret")
        // The controller is kept so the pay test can pause and resume the activity.
        controller = Robolectric.buildActivity(BookingActivity::class.java, Program.next(login)).setup()
        val screen = controller.get()
        Program.tap(screen, "Pair & Pay")
        type(screen, "AB12", submit = true)
        Program.tap(screen, "Sam Driver")
        // Waiting for the vehicle's name confirms the driver's details have loaded.
        Program.waitFor { shows(screen, "Skoda Octavia").takeIf { it } }
        // 1111 is not the driver's code, so Pair must show the error.
        type(screen, "1111")
        Program.tap(screen, "Pair")
        Program.waitFor { shows(screen, "That code is not right. Check it and try again.").takeIf { it } }
        // Sending the code again turns the button off for the code's wait.
        Program.tap(screen, "Send the code again")
        // The negation inside takeIf makes this wait until the button is disabled.
        Program.waitFor { (!enabled(screen, "Send the code again")).takeIf { it } }
        type(screen, "4821")
        Program.tap(screen, "Pair")
        // The accepted code shows for a moment (the screen's clock runs on) before the offer follows.
        Program.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shows(screen, "Pay for your ride").takeIf { it } }
        // The server marks the driver PAIRED once the right code is accepted, before any payment.
        assertEquals("PAIRED", server.pairing.status(driver))
        // The destination field is read-only and drawn disabled, so press is used rather than tap.
        press(screen, "Destination")
        type(screen, "Market")
        Program.tap(screen, "10 Market Square, Cambridge")
        // The fare follows the route from the taxi's stand: the standard vehicle's base and rate per kilometre.
        Program.waitFor { shows(screen, "£6.26").takeIf { it } }
        // Waits for the chosen card's last four digits to show on the offer.
        Program.waitFor { shows(screen, last4).takeIf { it } }
        return screen
    }

    @Test
    fun pairsByCodeSetsTheDestinationAndPays() {
        val screen = pairAndSetTheDestination("4242")
        Program.tap(screen, "Pay now")
        // The first history entry turns ACCEPTED on the server once the payment is authorised.
        Program.waitFor { account.history.firstOrNull()?.asJsonObject?.get("status")?.asString?.takeIf { it == "ACCEPTED" } }
        // Pausing and resuming brings the screen back to the front, after which it shows the
        // authorised state.
        controller.pause().resume()
        Program.waitFor { shows(screen, "Payment authorized").takeIf { it } }
        // Only after payment does the pairing reach FINALISED.
        assertEquals("FINALISED", server.pairing.status(driver))
    }

    @Test
    fun aDeclinedCardGoesBackToTheOfferUnpaid() {
        val screen = pairAndSetTheDestination("0002")
        Program.tap(screen, "Pay now")
        // The decline error dialog. Confirming it brings a second, different dialog.
        val declined = Program.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        declined.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // !== compares identity, so the wait skips the first dialog while it is still recorded as
        // the latest.
        Program.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== declined } }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Back on the pay page, with the pairing still BOOKED because the declined payment left it
        // unpaid.
        Program.waitFor { screen.getCurrentPageFragment() as? PayOfferFragment }
        assertEquals("BOOKED", server.pairing.status(driver))
    }
}
