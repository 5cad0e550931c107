/*
 * Checks the booking screen's side menu against a local server. The test signs in, follows the
 * login into the booking activity, opens the menu and watches the menu view model. Waiting for
 * loading to become true confirms the menu started loading. The final check that it is false shows
 * loading had finished by the time an item opened another screen.
 */
package com.belronex.passengerapp

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import org.junit.After
import search.BadgeState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import server.PassengerServer
import testing.Program

/** The side menu of the booking screen: its button opens it, and its items open their screens. */
@RunWith(AndroidJUnit4::class)
class MenuTest {
    private lateinit var server: PassengerServer

    @Before
    fun start() {
        server = Program.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theMenuOpensFromBookingAndAnItemOpensItsScreen() {
        Program.installBrowser()
        server.addAccount(PassengerServer.Account("+447700900020", "secret", "Ada", "Lovelace"))
        val login = Program.follow(Program.launch())
        Program.signIn(login, "+447700900020", "secret")
        // The cast fails the test if the login leads anywhere but the booking screen.
        val booking = Program.follow(login) as BookingActivity
        Program.tap(booking, "Menu")
        // takeIf { it } turns false into null, so this waits until loading is true.
        Program.waitFor { booking.menuViewModel.loading.value?.takeIf { it } }
        // Tipping is on in the server's settings, so the menu offers Tips.
        Program.waitFor { Program.texts(booking, nested = false).takeIf { "Tips" in it } }
        // The booking screen's active-bookings badge rebuilds the menu: the history row shows it
        // (the rebuilt list was posted as the same list object, so the menu never showed it).
        booking.menuViewModel.accessibilityEnabled.postValue(BadgeState(true, "2"))
        // The badge count appears as its own text once the menu is rebuilt.
        Program.waitFor { Program.texts(booking, nested = false).takeIf { "2" in it } }
        Program.tap(booking, "My trips")
        // Program.next gives the intent the tap started, and only its target class is compared.
        assertEquals(HistoryActivity::class.java.name, Program.next(booking).component!!.className)
        assertEquals(false, booking.menuViewModel.loading.value)
    }
}
