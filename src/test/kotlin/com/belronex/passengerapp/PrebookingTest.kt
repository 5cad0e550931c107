package com.belronex.passengerapp

import android.os.Looper
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.PassengerServer
import testing.Program
import java.time.Duration
import java.time.Instant

/** An upcoming prebooking from the history: its edit screen changes and saves it, or shows why it can't. */
@RunWith(AndroidJUnit4::class)
class PrebookingTest {
    private lateinit var server: PassengerServer
    private val phone = "+447700900011"

    @Before
    fun signIn() {
        server = Program.startServer()
        Program.installBrowser()
        server.addAccount(PassengerServer.Account(phone, "secret", "Ada", "Lovelace"))
        val login = Program.follow(Program.launch())
        Program.signIn(login, phone, "secret")
        Program.next(login)
    }

    @After
    fun stop() = server.stop()

    /** The history's prebooking opened in its edit screen (from its row, then its details' Edit). */
    private fun editScreen(): HistoryActivity {
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        Program.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Program.screen(history)
            Program.texts(history).takeIf { "Heathrow Terminal 5" in it }
        }
        Program.click(history, "Heathrow Terminal 5")
        Program.tap(history, "Edit booking")
        Program.waitFor { Program.texts(history).takeIf { it.containsAll(listOf("Save changes", "Oxford Circus")) } }
        return history
    }

    private fun addPrebooking(minutesAhead: Long) = server.addRide(phone, "Paddington Station, London", "Heathrow Terminal 5",
        Instant.now().plusSeconds(minutesAhead * 60).toString(), "authorization_required", 0.0, scheduleType = "PREBOOKING", stops = listOf("Oxford Circus"))

    @Test
    fun aStopRemovedIsSavedOnTheServer() {
        val id = addPrebooking(24 * 60)
        val history = editScreen()
        Program.tap(history, "Via: Oxford Circus")
        Program.waitFor { Program.texts(history).takeIf { "Oxford Circus" !in it } }
        Program.tap(history, "Save changes")
        Program.waitFor { server.ride(phone, id)?.getAsJsonArray("waypoints")?.takeIf { it.isEmpty } }
    }

    @Test
    fun aPickupTooSoonShowsWhyItCantBeSaved() {
        val id = addPrebooking(10)
        val history = editScreen()
        Program.tap(history, "Save changes")
        val dialog = Program.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("The pickup time must be at least 30 minutes from now.", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(1, server.ride(phone, id)?.getAsJsonArray("waypoints")?.size())
    }
}
