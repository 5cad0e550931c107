/*
 * Checks the ride history screens against a local server. Setup signs an account in, and each test
 * adds a ride for that phone, builds the history activity and taps the ride's row by its text.
 * tapRow advances the main looper a little on every try, so delayed list updates such as the
 * currency formatting land before the texts are read. It returns the texts seen when the row
 * appeared. The fees tooltip is a dialog fragment found among the nav host's child fragments.
 */
package com.belronex.passengerapp

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.PassengerServer
import testing.Program
import java.time.Duration

/** The history list's rows open their details, as the history coordinator drives the history activity. */
@RunWith(AndroidJUnit4::class)
class HistoryTest {
    private lateinit var server: PassengerServer

    @Before
    fun signIn() {
        server = Program.startServer()
        Program.installBrowser()
        server.addAccount(PassengerServer.Account("+447700900010", "secret", "Ada", "Lovelace"))
        val login = Program.follow(Program.launch())
        Program.signIn(login, "+447700900010", "secret")
        Program.next(login)
    }

    @After
    fun stop() = server.stop()

    private fun tapRow(history: HistoryActivity, text: String) = Program.waitFor {
        // Idling 20 ms per attempt lets posted and delayed work run, so the screen can change
        // between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Program.screen(history)
        // The whole text list is returned, so callers can also assert on what else the row shows.
        Program.texts(history).takeIf { text in it }
    }.also { Program.click(history, text) }

    @Test
    fun aPastRidesRowOpensItsDetailsAndReceiptAndTheFeesTooltip() {
        // A price of 18.5 with a booking fee of 1.5: the details split it into a £17.00 fare and
        // £1.50 of booking fees, totalling £18.50.
        server.addRide("+447700900010", "221B Baker Street, London", "10 Downing Street, London", "2026-05-04T09:30:00Z", "completed", 18.5, bookingFee = 1.5)
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // The row shows the ride's price (formatted once the currency is known).
        assertTrue("£18.50" in tapRow(history, "10 Downing Street, London"))
        val details = Program.waitFor { Program.texts(history).takeIf { "Completed ride" in it && "£18.50" in it } }
        assertTrue(details.containsAll(listOf("221B Baker Street, London", "Fare", "£17.00", "Booking fees", "£1.50", "Cash")))
        Program.click(history, "How fees work")
        // The tooltip's dialog has its own window, so its texts are read from that window's decor
        // view, not the activity's.
        val tooltip = Program.waitFor { history.navHostFragments().filterIsInstance<DialogFragment>().firstOrNull()?.dialog?.window?.decorView }
        Program.waitFor { Program.textsOf(tooltip).takeIf { "A fee for booking the ride through the app." in it } }
    }

    @Test
    fun aScheduledRidesRowOpensItsPrebookingDetails() {
        // The PREBOOKING schedule type makes the row open upcoming-ride details, as the final wait
        // expects.
        server.addRide("+447700900010", "Paddington Station, London", "Heathrow Terminal 5", "2027-01-04T07:15:00Z", "authorization_required", 0.0,
            scheduleType = "PREBOOKING")
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        tapRow(history, "Heathrow Terminal 5")
        Program.waitFor { Program.texts(history).takeIf { it.containsAll(listOf("Upcoming ride", "Paddington Station, London", "Destination")) } }
    }

    /**
     * The nav host is taken to be the activity's first fragment; its children are the pages and
     * dialogs it shows.
     */
    private fun HistoryActivity.navHostFragments() = supportFragmentManager.fragments.first().childFragmentManager.fragments
}
