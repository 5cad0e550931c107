/*
 * Drives the offer page end to end against the test passenger server. start seeds an account, a
 * pickup and a destination address, a coverage area, the location permission and the phone's
 * position at the pickup. offerPage then signs in and searches the destination until the Standard
 * fare shows. Each test taps through the page, answers dialogs through onDialog, which finds them
 * with dialogFragment, and checks what reached the server through the account's history and
 * bookings. Program.waitFor polls until its block returns non-null, so boolean checks are turned
 * into null with takeIf.
 */
package app.offerscreen

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment
import com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import com.belronex.passengerapp.presentation.screens.booking.offernotes.NotesDialogFragment
import com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment
import com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment
import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity
import com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment
import com.google.gson.JsonObject
import fusedlocation.Phone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.PassengerServer
import testing.Program

/** The offer page after the destination is chosen: the server's vehicles and fares, the booking request and its payment. */
@RunWith(AndroidJUnit4::class)
class OffersTest {
    private lateinit var server: PassengerServer
    /**
     * Registered in start but still changed by the tests (cards, custom fields) and read back
     * (history, bookings, coupons) for their assertions.
     */
    private val account = PassengerServer.Account("+447700900041", "secret", "Ada", "Lovelace")
    private lateinit var controller: ActivityController<BookingActivity>
    private lateinit var booking: BookingActivity

    @Before
    fun start() {
        server = Program.startServer()
        Program.installBrowser()
        server.addAccount(account)
        server.addAddress("1 Station Road, Cambridge", 52.1943, 0.1371)
        server.addAddress("10 Market Square, Cambridge", 52.2053, 0.1192)
        server.addCoverageArea(52.2053, 0.1218, 10.0)
        // Granted before any activity starts so the booking screen can read the phone position set
        // just below.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Phone.moveTo(52.1943, 0.1371)
    }

    @After
    fun stop() = server.stop()

    /**
     * Measures and lays out every Compose root under the window first so the texts read are
     * current, then requires one shown text to equal the given text exactly, not as a substring.
     */
    private fun shows(text: String) = Program.roots(booking.window.decorView).onEach { it.measureAndLayoutForTest() }.let { Program.texts(booking).contains(text) }

    /** Signs in with a card ending in [last4], chooses the destination and waits for the offer page's fare. */
    private fun offerPage(last4: String) {
        // Added before sign-in so the card is listed with the account; its id is card- plus the
        // last four digits, for example card-4242.
        account.paymentMethods.add(JsonObject().apply { addProperty("id", "card-$last4"); addProperty("brand", "VISA"); addProperty("last4", last4) })
        val login = Program.follow(Program.launch())
        Program.signIn(login, account.phone, "secret")
        // Built from the intent that the login screen leads to, under a controller kept for
        // pausing and resuming.
        controller = Robolectric.buildActivity(BookingActivity::class.java, Program.next(login)).setup()
        booking = controller.get()
        // Waits until the draft has a pickup address before the destination is searched.
        Program.waitFor { booking.viewModelOf().pickupBooking.pickupAddress }
        Program.tap(booking, "Destination")
        Program.type(booking, "destination", "Market")
        Program.tap(booking, "10 Market Square, Cambridge")
        Program.waitFor { booking.getCurrentPageFragment() as? OfferFragment }
        // takeIf turns a false result into null, so waitFor keeps polling until Standard shows.
        Program.waitFor { shows("Standard").takeIf { it } }
    }

    /**
     * Throws unless exactly one booking request was recorded.
     */
    private fun pending() = account.history.map { it.asJsonObject }.single()

    /**
     * Null while no request has been recorded, or while more than one has.
     */
    private fun status() = account.history.singleOrNull()?.asJsonObject?.get("status")?.asString

    @Test
    fun anotherVehiclesFareIsBookedAndTheAuthorisedRideIsFollowed() {
        offerPage("4242")
        // Standard: £3.50 and £1.60 a kilometre for the 1.7 km in a straight line.
        assertEquals(true, shows("£6.26"))
        // Change opens the fleet's vehicles; the picked one's card shows its fare, Confirm makes it the booking's.
        Program.tap(booking, "Change")
        // The list must show the Standard fare before Estate is tapped, so it is both open and
        // loaded.
        Program.waitFor { (booking.getCurrentPageFragment() as? OfferVehicleListFragment)?.takeIf { shows("£6.26") } }
        Program.tap(booking, "Estate")
        Program.waitFor { shows("£7.78").takeIf { it } }
        Program.tap(booking, "Confirm")
        Program.waitFor { (booking.getCurrentPageFragment() as? OfferFragment)?.takeIf { shows("Estate") && shows("£7.78") } }
        // The notes for the driver go with the booking request.
        Program.tap(booking, "Notes")
        // With no label, onDialog types into the first editable field of the notes dialog.
        onDialog(null, "At the blue door")
        dialogFragment()!!.dialog!!.cancel()
        // Waits until the cancelled dialog fragment is gone before booking.
        Program.waitFor { if (dialogFragment() == null) true else null }
        Program.tap(booking, "Book ride")
        Program.waitFor { status().takeIf { it == "ACCEPTED" } }
        assertEquals(7.78, pending().getAsJsonObject("pricing").get("totalPrice").asDouble, 0.0)
        assertEquals("At the blue door", pending().get("notes").asString)
        // The follow-up to the authorised booking is only expected after the screen has paused and
        // resumed.
        controller.pause().resume()
        Program.waitFor { Program.texts(booking).firstOrNull { it == "Payment authorized" } }
        assertEquals("ASSIGNING_DRIVER", account.bookings.values.single().get("status").asString)
    }

    @Test
    fun aDeclinedCardShowsTheErrorAndTheRideIsNotFollowed() {
        offerPage("0002")
        Program.tap(booking, "Book ride")
        val declined = Program.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("Your card was declined. Please choose another payment method.",
            declined.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Dismissing the error must leave the request pending, with no booking created.
        declined.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("PENDING", status())
        assertEquals(0, account.bookings.size)
    }

    /** The promo codes, the notes or the payment methods, shown as a dialog over the booking screen. */
    private fun dialogFragment() = booking.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<DialogFragment>()
        .firstOrNull { it is OfferCouponListFragment || it is NotesDialogFragment || it is OfferPaymentMethodListBottomSheetFragment ||
            it is CustomFieldDialogFragment || it is OfferCaltaRixFragment }

    /** The payment row lists the account's cards: Add card opens the card form, another card chosen pays the booking. */
    @Test
    fun anotherCardChosenFromThePaymentRowPaysTheBooking() {
        offerPage("4242")
        // Added only after the offer page loaded, yet the payment dialog is expected to list it.
        account.paymentMethods.add(JsonObject().apply { addProperty("id", "card-1111"); addProperty("brand", "VISA"); addProperty("last4", "1111") })
        Program.tap(booking, "VISA ending 4242")
        // Add card starts the card form as a new activity, which is checked through the shadow's
        // next started intent. The dialog is then used again straight away.
        onDialog("Add card")
        assertEquals(AddCardFlowActivity::class.java.name, shadowOf(booking).nextStartedActivity.component!!.className)
        onDialog("VISA •••• 1111")
        // The dialog must close and the payment row switch to the chosen card before booking.
        Program.waitFor { if (dialogFragment() == null && shows("VISA ending 1111")) true else null }
        Program.tap(booking, "Book ride")
        Program.waitFor { account.history.singleOrNull() }
        assertEquals("card-1111", pending().getAsJsonObject("payment").get("paymentMethodId").asString)
    }

    /** Taps [label] (or types [text] into the field) on the dialog's window. */
    private fun onDialog(label: String?, text: String? = null) = Program.waitFor {
        // Null while no dialog fragment is attached, which keeps waitFor polling.
        val dialog = dialogFragment()?.dialog ?: return@waitFor null
        // Searches every Compose root of the dialog's window after a layout pass. With no label it
        // takes the first node that accepts text; otherwise it takes a node whose text equals the
        // label. A match yields a closure that waitFor returns and the trailing invoke runs, so
        // the click or text entry happens once, after the wait ends.
        Program.roots(dialog.window!!.decorView).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { n -> if (label == null) SemanticsActions.SetText in n.config else n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            ?.let { n -> { if (text != null) n.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) else n.config[SemanticsActions.OnClick].action!!() } }
    }.invoke()

    @Test
    fun anUnknownPromoCodeShowsTheErrorAndAValidOneLowersTheFare() {
        // Registered before the page opens; amountType PERCENTAGE with amount 10.0 makes it ten
        // per cent off.
        server.addCoupon("TEN", JsonObject().apply {
            addProperty("id", "c10"); addProperty("name", "Ten off"); addProperty("amountType", "PERCENTAGE"); addProperty("amount", 10.0)
        })
        offerPage("4242")
        Program.tap(booking, "Promo code")
        onDialog(null, "NOPE")
        onDialog("Add")
        // The unknown code NOPE brings an alert, and only its title is checked.
        val error = Program.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("Something went wrong", error.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        onDialog(null, "TEN")
        onDialog("Add")
        // Once TEN is accepted, the account holds exactly one coupon.
        Program.waitFor { account.coupons.size().takeIf { it == 1 } }
        dialogFragment()!!.dialog!!.cancel()
        // 10% off the standard fare of £6.26.
        Program.waitFor { (booking.getCurrentPageFragment() as? OfferFragment)?.takeIf { shows("£5.63") } }
    }

    /** A custom field the account's fleet requires is asked when booking, and its value goes with the booking request. */
    @Test
    fun theFleetsCustomFieldIsAskedAndSentWithTheBooking() {
        // Its id, cost-centre, is the key under which the entered value must appear in the
        // request's customFields.
        account.customFields.add(JsonObject().apply { addProperty("id", "cost-centre"); addProperty("label", "Cost centre") })
        offerPage("4242")
        Program.tap(booking, "Book ride")
        // Book ride opens the custom field dialog before any request is accepted; the value goes
        // into its first field.
        onDialog(null, "CC-42")
        onDialog("Continue")
        Program.waitFor { status().takeIf { it == "ACCEPTED" } }
        assertEquals("CC-42", pending().getAsJsonObject("customFields").get("cost-centre").asString)
    }

    /** A pickup at an airport asks for the flight when booking, and its number goes with the booking request. */
    @Test
    fun anAirportPickupsFlightIsAskedAndSentWithTheBooking() {
        // Adding this address and moving the phone here overrides the Station Road pickup from
        // start, so the pickup resolves to this airport address.
        server.addAddress("Cambridge Airport, Newmarket Road", 52.2050, 0.1750)
        Phone.moveTo(52.2050, 0.1750)
        offerPage("4242")
        Program.tap(booking, "Book ride")
        onDialog(null, "ba1234")
        onDialog("Save")
        Program.waitFor { status().takeIf { it == "ACCEPTED" } }
        // The lowercase ba1234 typed in must reach the server upper-cased.
        assertEquals("BA1234", pending().get("flightNumber").asString)
    }
}
