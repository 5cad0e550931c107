import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.google.gson.JsonObject
import org.junit.Test
import org.junit.runner.RunWith
import android.Manifest
import androidx.test.core.app.ApplicationProvider
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import fusedlocation.Phone
import server.PassengerServer
import testing.Program

/**
 * The start command (./build.sh start): runs the program under Robolectric from its launcher with
 * the server stand-in on this machine, signs in the account given by -Dphone/-Dpassword (made on the
 * stand-in with -DfirstName/-DlastName) and prints what each screen shows.
 */
@RunWith(AndroidJUnit4::class)
class StartProgram {
    @Test
    fun start() {
        val server = Program.startServer()
        try {
            val phone = System.getProperty("phone", "+447700900000")
            val password = System.getProperty("password", "passenger")
            val account = PassengerServer.Account(phone, password, System.getProperty("firstName", ""), System.getProperty("lastName", ""))
            server.addAccount(account)
            Program.installBrowser()
            // The phone's location (-Dlatitude/-Dlongitude), allowed to the app; the server knows its address,
            // covers the town around it and has a car nearby.
            val latitude = System.getProperty("latitude", "52.2053").toDouble()
            val longitude = System.getProperty("longitude", "0.1192").toDouble()
            val address = System.getProperty("address", "10 Market Square, Cambridge")
            server.addAddress(address, latitude, longitude)
            server.addCoverageArea(latitude, longitude, 10.0)
            server.addCar(latitude + 0.005, longitude)
            Phone.moveTo(latitude, longitude)
            shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            val screen = Program.follow(Program.launch()).also { show(it) }
            Program.signIn(screen, phone, password)
            val next = Program.follow(screen)
            if (next is BookingActivity) {
                // The pickup page once the server has given the phone location's address.
                Program.waitFor { Program.texts(next).firstOrNull { it == address } }
                show(next)
                // The address search: the destination field opens it, a typed text lists the server's matches
                // (-Dsearch, -Ddestination), and the chosen one becomes the booking's destination.
                val destination = System.getProperty("destination", "10 Market Street, Cambridge")
                server.addAddress(destination, latitude + 0.001, longitude + 0.002)
                Program.tap(next, "Destination")
                Program.type(next, "destination", System.getProperty("search", "Market"))
                Program.waitFor { Program.roots(next.window.decorView).onEach { it.measureAndLayoutForTest() }; Program.texts(next).takeIf { destination in it } }
                show(next)
                Program.tap(next, destination)
                Program.waitFor { next.viewModelOf().pickupBooking.destinationAddress?.description?.takeIf { it == destination } }
                show(next)
                // The offer page: the server's vehicles and fares for the route. Booking the chosen one places the booking
                // request with the account's card (-Dcard: its last four digits), whose payment the card authorises.
                account.paymentMethods.add(JsonObject().apply {
                    addProperty("id", "card-1"); addProperty("brand", "VISA"); addProperty("last4", System.getProperty("card", "4242"))
                })
                Program.waitFor { Program.roots(next.window.decorView).onEach { it.measureAndLayoutForTest() }; Program.texts(next).takeIf { "Book ride" in it } }
                show(next)
                Program.tap(next, "Book ride")
                // The result: the booking accepted once its card is authorised (the followed ride), or the card's error.
                val result = Program.waitFor {
                    account.history.firstOrNull()?.asJsonObject?.takeIf { it.get("status").asString == "ACCEPTED" }
                        ?.let { "accepted, ${it.getAsJsonObject("pricing").get("totalPrice")} GBP; ride " + account.bookings.values.joinToString { r -> r.get("status").asString } }
                        ?: (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)
                            ?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
                }
                println("== Booking: $result")
                // The booking screen's menu button opens the side menu; print its items.
                Program.tap(next, "Menu")
                Program.waitFor { next.menuViewModel.loading.value?.takeIf { it } }
                println("== Menu")
                Program.texts(next, nested = false).forEach { println("   $it") }
            } else show(next)
            // The history: a past ride's row opens its details and receipt.
            server.addRide(phone, "221B Baker Street, London", "10 Downing Street, London", "2026-05-04T09:30:00Z", "completed", 18.5, bookingFee = 1.5)
            val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
            Program.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Program.screen(history); Program.texts(history).takeIf { "10 Downing Street, London" in it } }
            Program.click(history, "10 Downing Street, London")
            Program.waitFor { Program.texts(history).takeIf { "How fees work" in it } }
            show(history)
            // The profile: the account's rows (name, phone, e-mail), log out and delete account.
            val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
            Program.waitFor { Program.texts(profile).firstOrNull { it == "Name" } }
            show(profile)
        } finally {
            server.stop()
        }
    }

    private fun show(screen: android.app.Activity) {
        println("== ${screen.javaClass.simpleName}")
        Program.texts(screen).forEach { println("   $it") }
    }
}
