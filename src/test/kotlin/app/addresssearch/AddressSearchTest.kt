/*
 * Robolectric tests of the booking screen's address search against a local PassengerServer. Before
 * each test the server gets an account, four addresses and a coverage circle, and the phone is
 * placed at the first address with location allowed. The app is then launched and signed in
 * through to the booking screen; after each test the server stops. Tests open the search from the
 * pickup page, type into fields by test tag, tap results, and check the view model's draft booking
 * and which page fragment is current.
 */
package app.addresssearch

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import com.google.gson.JsonParser
import fusedlocation.Phone
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.PassengerServer
import testing.Program
import java.time.Duration

/** The booking's address search from the pickup page: pickup, destination, favourites and recents, stops, no match and no coverage, on the server's address book. */
@RunWith(AndroidJUnit4::class)
class AddressSearchTest {
    private lateinit var server: PassengerServer
    private lateinit var booking: BookingActivity
    private lateinit var account: PassengerServer.Account

    @Before
    fun start() {
        server = Program.startServer()
        Program.installBrowser()
        // The account is captured with also so that tests can add favourites to it after sign-in.
        server.addAccount(PassengerServer.Account("+447700900021", "secret", "Ada", "Lovelace").also { account = it })
        server.addAddress("1 Station Road, Cambridge", 52.1943, 0.1371)
        server.addAddress("10 Market Square, Cambridge", 52.2053, 0.1192)
        server.addAddress("10 Market Street, Cambridge", 52.2060, 0.1210)
        // The only address the tests expect to fall outside coverage, so choosing it leads to the
        // no-coverage page.
        server.addAddress("1 Broad Street, Oxford", 51.7543, -1.2563)
        server.addCoverageArea(52.2053, 0.1218, 10.0)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The phone stands at the first address added, which is why the pickup field shows that
        // address.
        Phone.moveTo(52.1943, 0.1371)
        val login = Program.follow(Program.launch())
        Program.signIn(login, "+447700900021", "secret")
        // The cast throws if sign-in leads anywhere but the booking screen.
        booking = Program.follow(login) as BookingActivity
    }

    @After
    fun stop() = server.stop()

    /**
     * May be null, hence the safe casts in the waits and page()!! where a page must exist.
     */
    private fun page() = booking.getCurrentPageFragment()

    /** Whether the booking screen shows [text], its Compose roots laid out as a frame would (lists compose their rows in layout). */
    private fun shows(text: String) = Program.roots(booking.window.decorView).onEach { it.measureAndLayoutForTest() }.let { Program.texts(booking).contains(text) }

    private fun type(tag: String, text: String) = Program.type(booking, tag, text)

    /** Taps the pickup page's destination field: the search opens on it. */
    private fun searchDestination() {
        Program.tap(booking, "Destination")
        // Done once the address search fragment is the current page.
        Program.waitFor { page() as? AddressForOfferFragment }
    }

    @Test
    fun choosingOneOfTwoMatchesSetsTheDestination() {
        searchDestination()
        type("destination", "10 Market")
        // Both close matches must show before one is tapped; takeIf { it } keeps the wait polling
        // while either is missing.
        Program.waitFor { (shows("10 Market Square, Cambridge") && shows("10 Market Street, Cambridge")).takeIf { it } }
        Program.tap(booking, "10 Market Street, Cambridge")
        Program.waitFor { booking.viewModelOf().pickupBooking.destinationAddress?.description?.takeIf { it == "10 Market Street, Cambridge" } }
        // The booking screen's destination (its sheet and map) follows the draft.
        Program.waitFor { booking.viewModelOf().destinationResult.value?.description?.takeIf { it == "10 Market Street, Cambridge" } }
    }

    @Test
    fun choosingAMatchForThePickupSetsThePickup() {
        // The pickup field shows the phone's address; tapping it opens the search on the pickup.
        Program.tap(booking, "1 Station Road, Cambridge")
        Program.waitFor { page() as? AddressForOfferFragment }
        // A partial text is enough to list the full address.
        type("pickup", "Market Sq")
        Program.tap(booking, "10 Market Square, Cambridge")
        Program.waitFor { booking.viewModelOf().pickupBooking.pickupAddress?.description?.takeIf { it == "10 Market Square, Cambridge" } }
    }

    @Test
    fun aStopIsAddedAndRemovedAndFavouritesAndRecentsShowWithNoText() {
        // A saved favourite, added on the server before the search opens, is what the empty search
        // must list.
        account.favourites.add(JsonParser.parseString(
            """{"id":"fav-1","name":"Gym","type":"CUSTOM","address":{"id":"a1","description":"1 High Street, London","isPlusCode":false}}"""))
        searchDestination()
        // Add stop creates the via0 field that is typed into next.
        Program.tap(booking, "Add stop")
        type("via0", "Market Street")
        Program.tap(booking, "10 Market Street, Cambridge")
        // The waits below read this same draft object as the stop is added and removed.
        val ride = booking.viewModelOf().pickupBooking
        // singleOrNull yields a description only when exactly one stop is set.
        Program.waitFor { ride.viaAddresses?.singleOrNull()?.description }
        Program.tap(booking, "Remove stop")
        Program.waitFor { ride.viaAddresses?.isEmpty()?.takeIf { it } }
        // Checked right after the list empties: with no stop row there is no remove button.
        assertFalse(shows("Remove stop"))
        // With no destination the search stays: the offer page comes only with one.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertTrue(page() is AddressForOfferFragment)
        // With no text the list holds the account's favourites and the address chosen for the stop, under their headers.
        type("destination", "")
        // Every header and entry must show at once; the address chosen for the stop counts as
        // recent.
        Program.waitFor { listOf("Favourite", "Gym", "Recent", "10 Market Street, Cambridge").all(::shows).takeIf { it } }
    }

    @Test
    fun backFromTheDestinationSearchReturnsToThePickupPage() {
        searchDestination()
        // Going back pops the one search that the Destination field opened.
        (page()!!.parentFragment as NavHostFragment).navController.popBackStack()
        Program.waitFor { page() as? PickupAddressFragment }
    }

    @Test
    fun noMatchShowsNotFoundAndAnAddressOutsideCoverageShowsTheError() {
        account.favourites.add(JsonParser.parseString(
            """{"id":"fav-1","name":"Gym","type":"CUSTOM","address":{"id":"a1","description":"1 High Street, London","isPlusCode":false}}"""))
        searchDestination()
        type("destination", "Atlantis")
        Program.waitFor { shows("Address not found").takeIf { it } }
        // A miss lists no saved addresses; clearing the text brings them back.
        assertFalse(shows("Gym"))
        type("destination", "")
        Program.waitFor { shows("Gym").takeIf { it } }
        type("destination", "Oxford")
        // Choosing the out-of-coverage address leads to the error page instead of setting the
        // destination.
        Program.tap(booking, "1 Broad Street, Oxford")
        Program.waitFor { page() as? AddressNoCoverageOnOfferErrorFragment }
        // The draft keeps no destination after the rejected address.
        assertNull(booking.viewModelOf().pickupBooking.destinationAddress)
        Program.tap(booking, "Change address")
        Program.waitFor { page() as? AddressForOfferFragment }
    }
}
