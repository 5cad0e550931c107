/*
 * Checks payment authorisation against a local server. authorise signs in, builds the booking
 * activity, and adds a card and a booking on the server. It then launches the booking navigator on
 * the main dispatcher to open the authorisation for that card and booking. The tests read the
 * booking's status from the account's history and the dialogs or texts on screen. As the two tests
 * show, the card's last four digits set the outcome: 4242 is authorised and 0002 is declined.
 */
package com.belronex.passengerapp

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.injection.AppComponent
import app.injection.createBookingNavigator
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.unitedtaxis.R
import com.google.gson.JsonObject
import injection.InjectingApplication
import io.goToPaymentAuthorization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.PassengerServer
import testing.Program

/**
 * The booking's payment authorisation, opened by the booking coordinator for a booking waiting on the server (the
 * offer screen that places it is not in the build): an authorised card confirms it, a declined one shows the error
 * and goes back to choose again.
 */
@RunWith(AndroidJUnit4::class)
class PaymentAuthorizationTest {
    private lateinit var server: PassengerServer
    private val phone = "+447700900030"
    private val account = PassengerServer.Account(phone, "secret", "Ada", "Lovelace")

    @Before
    fun start() {
        server = Program.startServer()
        Program.installBrowser()
        server.addAccount(account)
    }

    @After
    fun stop() = server.stop()

    /**
     * Builds the JSON place that addBooking takes, with a description, latitude and longitude.
     */
    private fun point(description: String, latitude: Double, longitude: Double) = JsonObject().apply {
        addProperty("description", description); addProperty("latitude", latitude); addProperty("longitude", longitude)
    }

    /**
     * Kept so a test can pause and resume the activity.
     */
    private lateinit var controller: ActivityController<BookingActivity>

    /** Books with a card ending in [last4] and opens the authorisation; the booking screen and the booking's id. */
    private fun authorise(last4: String): Pair<BookingActivity, String> {
        val login = Program.follow(Program.launch())
        Program.signIn(login, phone, "secret")
        controller = Robolectric.buildActivity(BookingActivity::class.java, Program.next(login)).setup()
        val screen = controller.get()
        // Added after sign-in but before the booking, whose card id must match this one.
        account.paymentMethods.add(JsonObject().apply { addProperty("id", "card-$last4"); addProperty("brand", "visa"); addProperty("last4", last4) })
        // Returns the booking's id. The booking stays PENDING unless the payment is authorised, as
        // the declined test's final check shows.
        val id = server.addBooking(phone, point("1 Station Road, Cambridge", 52.1943, 0.1371),
            point("10 Market Square, Cambridge", 52.2053, 0.1192), "standard", "card-$last4")
        val component = ApplicationProvider.getApplicationContext<InjectingApplication>().component
        // The navigator call runs inside a coroutine on the main dispatcher, and authorise returns
        // before it has run, so the tests wait for its effects.
        CoroutineScope(Dispatchers.Main).launch {
            // The second argument wraps the booking id: an id b1 gives pi_b1_secret.
            AppComponent.createBookingNavigator(component).goToPaymentAuthorization("card-$last4", "pi_${id}_secret")
        }
        return screen to id
    }

    /**
     * Looks the booking up by id in the account's history; first() throws if the booking is not
     * there.
     */
    private fun status(id: String) = account.history.map { it.asJsonObject }.first { it.get("id").asString == id }.get("status").asString

    @Test
    fun anAuthorisedPaymentConfirmsTheBooking() {
        val (screen, id) = authorise("4242")
        // The server accepts the booking once the payment is authorised, before the screen shows
        // it.
        Program.waitFor { status(id).takeIf { it == "ACCEPTED" } }
        // The app comes to the front again, as it does after the bank's page: the authorisation polls again.
        controller.pause().resume()
        Program.waitFor { Program.texts(screen).firstOrNull { it == "Payment authorized" } }
    }

    @Test
    fun aDeclinedCardShowsTheErrorAndGoesBackToChooseAgain() {
        val (screen, id) = authorise("0002")
        val declined = Program.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("Your card was declined. Please choose another payment method.",
            declined.findViewById<TextView>(android.R.id.message)!!.text.toString())
        declined.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A second dialog follows, and the identity check skips the declined dialog while it is
        // still the latest.
        val leave = Program.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== declined } }
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the second dialog leads back to the pickup address page, which the wait
        // checks through the nav controller.
        Program.waitFor { screen.findNavController(R.id.activity_booking_nav_host).currentDestination?.id?.takeIf { it == R.id.pickup_address_fragment } }
        // A declined card leaves the booking pending on the server.
        assertEquals("PENDING", status(id))
    }
}
