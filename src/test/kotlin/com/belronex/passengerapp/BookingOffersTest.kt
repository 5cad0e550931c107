/*
 * Exercises the booking coordinator's offer steps directly, without taps. After sign-in it fills
 * the booking screen's draft with a route and a past pickup time. It then takes the coordinator,
 * and the BookingOffers instance it shares, from the app component. Each step runs on the main
 * thread through run, and the assertions read the draft and the offers after every step.
 */
package com.belronex.passengerapp

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.injection.AppComponent
import app.injection.createBookingNavigator
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import geo.GeoCoordinates
import injection.InjectingApplication
import io.BookingOffers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import server.PassengerServer
import testing.Program
import java.time.ZonedDateTime

/** The booking coordinator's offer steps on the booking screen's draft: fares for its route, the vehicle chosen, the pre-booking check. */
@RunWith(AndroidJUnit4::class)
class BookingOffersTest {
    private lateinit var server: PassengerServer

    @Before
    fun start() {
        server = Program.startServer()
        Program.installBrowser()
        server.addAccount(PassengerServer.Account("+447700900031", "secret", "Ada", "Lovelace"))
    }

    @After
    fun stop() = server.stop()

    /** Runs [step] on the main thread as the screens do, waiting for it while the main looper runs. */
    private fun run(step: suspend () -> Unit) {
        var done = false
        // The flag is set only after step returns, so waitFor keeps the main looper turning until
        // the suspend call completes.
        CoroutineScope(Dispatchers.Main).launch { step(); done = true }
        Program.waitFor { done.takeIf { it } }
    }

    @Test
    fun theOffersFollowTheRouteAndTheChosenVehicle() {
        val login = Program.follow(Program.launch())
        Program.signIn(login, "+447700900031", "secret")
        val screen = Program.follow(login) as BookingActivity
        val draft = screen.viewModelOf().pickupBooking
        draft.pickupAddress = DomainAddress(description = "1 Station Road, Cambridge", coordinates = GeoCoordinates(52.1943, 0.1371))
        draft.destinationAddress = DomainAddress(description = "10 Market Square, Cambridge", coordinates = GeoCoordinates(52.2053, 0.1192))
        // An hour in the past; goToDelivery is expected to clear it.
        draft.pickupTime = ZonedDateTime.now().minusHours(1)
        val component = ApplicationProvider.getApplicationContext<InjectingApplication>().component
        val coordinator = AppComponent.createBookingNavigator(component)
        // The factory throws if it is ever called, so this read only works when an instance is
        // already stored under bookingOffers.
        val offers = component.scoped<Any?>("bookingOffers") { error("made by the coordinator") }.get() as BookingOffers

        run { coordinator.goToDelivery() }
        assertNull(draft.pickupTime)
        run { coordinator.onOfferScreenDismissed() }
        // The server's three fares for this route, in this order, with standard the one chosen.
        assertEquals(listOf("standard" to 6.26, "estate" to 7.78, "minibus" to 10.15), offers.offers.map { it.id to it.fare })
        assertEquals("standard", offers.chosen?.id)
        run { coordinator.awaitDriverArrival() }
        // Deciding on minibus after awaitDriverArrival holds it, with its fare, as the pending
        // confirmation.
        run { offers.decide("minibus") }
        assertEquals(10.15, offers.pendingConfirmation?.fare)
        // A null event clears the pending confirmation.
        run { coordinator.handleEvent(null) }
        assertNull(offers.pendingConfirmation)
    }
}
