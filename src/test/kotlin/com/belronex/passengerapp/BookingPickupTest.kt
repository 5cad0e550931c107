/*
 * Checks the pickup shown on the booking screen against the phone's location, the map and the
 * server's addresses. start registers an account, three addresses, a coverage area and a car, and
 * turns location services on. Each test then sets the permission and the phone's position.
 * booking() signs in and follows to the booking screen, and waitForText polls for the expected
 * text.
 */
package com.belronex.passengerapp

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.google.android.gms.maps.model.LatLng
import fusedlocation.Phone
import maps.MapRenderer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.PassengerServer
import testing.Program

/** The booking screen's pickup: the phone's location on the map, its address from the server, coverage, location prompts. */
@RunWith(AndroidJUnit4::class)
class BookingPickupTest {
    private lateinit var server: PassengerServer

    @Before
    fun start() {
        server = Program.startServer()
        Program.installBrowser()
        server.addAccount(PassengerServer.Account("+447700900020", "secret", "Ada", "Lovelace"))
        server.addAddress("1 Station Road, Cambridge", 52.1943, 0.1371)
        server.addAddress("10 Market Square, Cambridge", 52.2053, 0.1192)
        // Lies outside the coverage area added next, and is used for the no-service case.
        server.addAddress("1 Broad Street, Oxford", 51.7543, -1.2563)
        server.addCoverageArea(52.2053, 0.1218, 10.0)
        server.addCar(52.2000, 0.1300)
        // Reset on every start because the services-off test turns it off.
        Phone.locationServicesOn = true
    }

    @After
    fun stop() = server.stop()

    private fun booking(): BookingActivity {
        val login = Program.follow(Program.launch())
        Program.signIn(login, "+447700900020", "secret")
        // The cast fails if signing in leads anywhere but the booking screen.
        return Program.follow(login) as BookingActivity
    }

    private fun grantLocation() =
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Polls until a shown text equals the given text exactly.
     */
    private fun waitForText(screen: BookingActivity, text: String) = Program.waitFor { Program.texts(screen).firstOrNull { it == text } }

    @Test
    fun thePickupFollowsThePhoneAndTheMap() {
        grantLocation()
        Phone.moveTo(52.1943, 0.1371)
        val screen = booking()
        waitForText(screen, "1 Station Road, Cambridge")
        // The newest map's camera starts on the phone's position.
        assertEquals(LatLng(52.1943, 0.1371), MapRenderer.maps.last().camera.target)

        // Dragging the map to the registered Market Square point moves the pickup to that address.
        MapRenderer.maps.last().drag(LatLng(52.2053, 0.1192))
        waitForText(screen, "10 Market Square, Cambridge")

        // Locate me brings both the camera and the pickup back to the phone.
        Program.tap(screen, "Locate me")
        waitForText(screen, "1 Station Road, Cambridge")
        assertEquals(LatLng(52.1943, 0.1371), MapRenderer.maps.last().camera.target)
    }

    @Test
    fun aPlaceWithoutAKnownAddressAsksToSetThePickup() {
        grantLocation()
        Phone.moveTo(52.1943, 0.1371)
        val screen = booking()
        waitForText(screen, "1 Station Road, Cambridge")
        // No address is registered at this point, so the page asks for the pickup instead.
        MapRenderer.maps.last().drag(LatLng(52.1800, 0.1000))
        waitForText(screen, "Set pickup address")
    }

    @Test
    fun outsideTheCoverageAreaThePickupPageSaysSo() {
        grantLocation()
        Phone.moveTo(51.7543, -1.2563)
        val screen = booking()
        // The address still resolves, but it lies outside the coverage area.
        waitForText(screen, "1 Broad Street, Oxford")
        waitForText(screen, "No service here")
    }

    @Test
    fun withoutThePermissionThePickupPageAsksForLocation() {
        // Location permission is never granted in this test.
        Phone.moveTo(52.1943, 0.1371)
        val screen = booking()
        waitForText(screen, "Location unavailable")
    }

    @Test
    fun withLocationServicesOffThePickupPageAsksForLocation() {
        grantLocation()
        // With the permission granted but services off, the screen must give the same prompt as
        // with no permission.
        Phone.locationServicesOn = false
        val screen = booking()
        waitForText(screen, "Location unavailable")
    }
}
