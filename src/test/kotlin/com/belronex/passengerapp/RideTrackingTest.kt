package com.belronex.passengerapp

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.injection.createRidesRepository
import app.injection.elnoViaCoordinator
import app.injection.elnoViaStepRepository
import fe.BookingStatus
import injection.InjectingApplication
import kotlinx.coroutines.runBlocking
import on.DataResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import server.PassengerServer
import testing.Program

/** Ride tracking on the booking screen: the followed booking's ride from the server, calls handed to the dialler, live location sharing. */
@RunWith(AndroidJUnit4::class)
class RideTrackingTest {
    private lateinit var server: PassengerServer
    private val component get() = ApplicationProvider.getApplicationContext<InjectingApplication>().component

    @Before
    fun start() {
        server = Program.startServer()
        Program.installBrowser()
        server.addAccount(PassengerServer.Account("+447700900030", "secret", "Ada", "Lovelace"))
    }

    @After
    fun stop() = server.stop()

    private fun booking(): BookingActivity {
        val login = Program.follow(Program.launch())
        Program.signIn(login, "+447700900030", "secret")
        return Program.follow(login) as BookingActivity
    }

    /** The element showing [label] on the dialog shown last, once it shows. */
    private fun onDialog(label: String) = Program.waitFor {
        ShadowDialog.getLatestDialog()?.window?.decorView?.let(Program::roots)?.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            ?.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
    }

    @Test
    fun theMenuAsksWhetherToShareTheLiveLocationAndKeepsTheAnswer() {
        val screen = booking()
        Program.tap(screen, "Menu")
        Program.tap(screen, "Location sharing")
        onDialog("Share location").config[SemanticsActions.OnClick].action!!.invoke()
        Program.tap(screen, "Location sharing")
        onDialog("Keep sharing location")
    }

    @Test
    fun theFollowedRideMovesOnAsTheServerMovesItAndCallsGoToTheDialler() {
        val screen = booking()
        // A placed booking hands its id on to ride tracking.
        val id = server.placeBooking("+447700900030", "1 Station Road, Cambridge", "10 Market Square, Cambridge")
        component.elnoViaStepRepository.track(id)

        fun status() = runBlocking { (component.createRidesRepository().getTrackedRide() as DataResult.Succeeded).value.status }
        assertEquals(BookingStatus.ASSIGNING_DRIVER, status())
        for (next in listOf("ASSIGNED", "ENROUTE", "ARRIVED", "ONBOARD", "COMPLETED")) {
            server.moveBooking(id, next)
            assertEquals(BookingStatus.valueOf(next), status())
        }
        assertFalse(server.moveBooking(id, "DRIVER_NOT_FOUND"))

        screen.runOnUiThread { component.elnoViaCoordinator.callSupport() }
        assertEquals("tel:+441234567890", Program.next(screen).also { assertEquals(Intent.ACTION_DIAL, it.action) }.data.toString())
        screen.runOnUiThread { component.elnoViaCoordinator.callDriver("+447700900999") }
        assertEquals("tel:+447700900999", Program.next(screen).data.toString())
    }
}
