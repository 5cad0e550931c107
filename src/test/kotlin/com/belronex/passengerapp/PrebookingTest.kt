/*
 * Drives the app's prebooking flows under Robolectric against a local PassengerServer. It edits an
 * upcoming prebooking from the history screen (time, stops, addresses, vehicle) and cancels it,
 * and it books a ride for later from the booking screen's offer page, then edits or cancels it
 * from its confirmation. signIn runs before every test and keeps the intent that sign-in forwards
 * to in bookingScreen, which offerPage later reuses. Each test seeds the server, steps through the
 * screens with Program helpers, and polls with Program.waitFor until the UI or the server's stored
 * ride JSON shows the change. pickOnSheet, onSheet and tapOnSheet reach pickers and bottom sheets
 * through Compose semantics.
 */
package com.belronex.passengerapp

import android.Manifest
import android.app.Application
import android.app.DatePickerDialog
import android.content.Intent
import android.provider.CalendarContract
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationDateFragment
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment
import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.google.gson.JsonObject
import fusedlocation.Phone
import org.robolectric.android.controller.ActivityController
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingDateFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import server.PassengerServer
import testing.Program
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/** An upcoming prebooking from the history: its edit screen changes and saves it, or shows why it can't. */
@RunWith(AndroidJUnit4::class)
class PrebookingTest {
    /**
     * A new server is started in signIn and stopped in stop, so each test sees only the rides and
     * addresses it adds itself.
     */
    private lateinit var server: PassengerServer
    /**
     * The same phone keys server.addRide and server.ride, so rides are added to and read back from
     * this account.
     */
    private val phone = "+447700900011"
    /**
     * Kept as a field because offerPage adds a card to its paymentMethods, and later checks read
     * its history and bookings lists directly.
     */
    private val account = PassengerServer.Account(phone, "secret", "Ada", "Lovelace")
    /**
     * The intent the sign-in screen starts next; offerPage builds BookingActivity with it so the
     * booking screen opens as it would after a real sign-in.
     */
    private lateinit var bookingScreen: Intent

    @Before
    fun signIn() {
        // The server must be running and hold the account before the launch, or the sign-in below
        // would have nothing to sign in to.
        server = Program.startServer()
        Program.installBrowser()
        server.addAccount(account)
        // Program.follow resolves the launcher's forward to the activity it opens, here the
        // sign-in screen.
        val login = Program.follow(Program.launch())
        Program.signIn(login, phone, "secret")
        bookingScreen = Program.next(login)
    }

    @After
    fun stop() = server.stop()

    /** The history's prebooking details (from its row). */
    private fun details(): HistoryActivity {
        // setup() drives the activity through create, start and resume before it is polled.
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // Each attempt advances the main looper by 20 ms so posted and delayed work runs; the
        // block returns null until the seeded ride's row text appears, which keeps waitFor
        // retrying.
        Program.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Program.screen(history)
            Program.texts(history).takeIf { "Heathrow Terminal 5" in it }
        }
        Program.click(history, "Heathrow Terminal 5")
        return history
    }

    /** The history's prebooking opened in its edit screen (its details' Edit). */
    private fun editScreen(): HistoryActivity {
        val history = details()
        Program.tap(history, "Edit booking")
        // Waiting for both Save and the stop's label means the form has loaded the ride's data,
        // not just opened.
        Program.waitFor { Program.texts(history).takeIf { it.containsAll(listOf("Save changes", "Oxford Circus")) } }
        return history
    }

    /**
     * minutesAhead is turned into seconds for the pickup instant: 24 * 60 puts pickup one day
     * ahead, and 10 puts it inside the 30-minute minimum. Every seeded ride has exactly one stop,
     * which later checks use to tell whether a save reached the server.
     */
    private fun addPrebooking(minutesAhead: Long) = server.addRide(phone, "Paddington Station, London", "Heathrow Terminal 5",
        Instant.now().plusSeconds(minutesAhead * 60).toString(), "authorization_required", 0.0, scheduleType = "PREBOOKING", stops = listOf("Oxford Circus"))

    /** Picks [day] and [hour]:[minute] in the edit screen's date and time picker (the platform's pickers). */
    private fun HistoryActivity.pickTime(day: ZonedDateTime, hour: Int, minute: Int) {
        // The "Date and time" row opens the sheet that pickOnSheet then works on.
        Program.tap(this, "Date and time")
        pickOnSheet(day, hour, minute)
    }

    /** Picks [day] and [hour]:[minute] on the shown date and time sheet. */
    private fun FragmentActivity.pickOnSheet(day: ZonedDateTime, hour: Int, minute: Int) {
        // The date is chosen before the time; each platform picker is taken as the latest dialog
        // once it shows, set, and closed with its positive button.
        tapOnSheet("Date")
        Program.waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }.run {
            // DatePickerDialog counts months from zero, hence monthValue - 1.
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        tapOnSheet("Time")
        Program.waitFor { ShadowDialog.getLatestDialog() as? TimePickerDialog }.run {
            updateTime(hour, minute); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    @Test
    fun aNewTimeAndAStopRemovedAreSavedOnTheServer() {
        val id = addPrebooking(24 * 60)
        val history = editScreen()
        // Tapping the stop row removes that stop; the wait confirms it has gone before the time is
        // changed.
        Program.tap(history, "Via: Oxford Circus")
        Program.waitFor { Program.texts(history).takeIf { "Oxford Circus" !in it } }
        val day = ZonedDateTime.now().plusDays(2)
        history.pickTime(day, 14, 45)
        // The date fragment leaving the nav host means the new time was accepted; saving before
        // that could send the old time.
        Program.waitFor { history.navHostFragments().none { it is HistoryEditPrebookingDateFragment }.takeIf { it } }
        Program.tap(history, "Save changes")
        // An empty waypoints array is the sign that the save landed, since the ride was seeded
        // with one stop.
        val ride = Program.waitFor { server.ride(phone, id)?.takeIf { it.getAsJsonArray("waypoints").isEmpty } }
        // The expected value is the picked local time in the default zone with seconds and nanos
        // zeroed, as the pickers work to the minute, compared as an ISO instant string; for
        // example, 14:45 in a UTC+1 zone is expected as 13:45Z.
        assertEquals(day.withHour(14).withMinute(45).withSecond(0).withNano(0).toInstant().toString(), ride.get("pickupTime").asString)
    }

    /** Types [text] into the first text field on the screen (the address search's). */
    private fun type(activity: FragmentActivity, text: String) = Program.waitFor {
        // Gathers semantics nodes from every Compose root in the window and returns the SetText
        // action of the first node that has one; waitFor retries until such a field exists, and
        // the action then receives the text.
        Program.roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { SemanticsActions.SetText in it.config }?.config?.getOrNull(SemanticsActions.SetText)?.action
    }.invoke(AnnotatedString(text))

    /** Opens the edit screen's [row], searches [query], picks [address]; once the row shows it, saves. */
    private fun replaceFromSearch(history: FragmentActivity, row: String, query: String, address: String) {
        // Tapping the row opens the address search for that row.
        Program.tap(history, row)
        type(history, query)
        Program.tap(history, address)
        // The old label must be gone and the picked address shown before saving, so the form
        // really holds the replacement.
        Program.waitFor { Program.texts(history).takeIf { it.containsAll(listOf("Save changes", address)) && row !in it } }
        Program.tap(history, "Save changes")
    }

    @Test
    fun aNewDestinationFromTheSearchIsSavedOnTheServer() {
        // The address is registered with coordinates so the search can return it; its latitude is
        // checked after the save.
        server.addAddress("10 Market Square, Cambridge", 52.2053, 0.1192)
        val id = addPrebooking(24 * 60)
        val history = editScreen()
        replaceFromSearch(history, "Heathrow Terminal 5", "Market", "10 Market Square, Cambridge")
        // Polls until the destination's description differs from the seeded one, then checks the
        // saved latitude to within 1e-9.
        val ride = Program.waitFor { server.ride(phone, id)?.takeIf { it.getAsJsonObject("destination").get("description").asString != "Heathrow Terminal 5" } }
        assertEquals(52.2053, ride.getAsJsonObject("destination").get("latitude").asDouble, 1e-9)
        assertEquals("10 Market Square, Cambridge", ride.getAsJsonObject("destination").get("description").asString)
    }

    @Test
    fun aNewPickupFromTheSearchIsSavedOnTheServer() {
        server.addAddress("1 Station Road, Cambridge", 52.1943, 0.1371)
        val id = addPrebooking(24 * 60)
        val history = editScreen()
        replaceFromSearch(history, "Paddington Station, London", "Station", "1 Station Road, Cambridge")
        val ride = Program.waitFor { server.ride(phone, id)?.takeIf { it.getAsJsonObject("origin").get("description").asString != "Paddington Station, London" } }
        assertEquals("1 Station Road, Cambridge", ride.getAsJsonObject("origin").get("description").asString)
    }

    @Test
    fun aStopChangedFromTheSearchIsSavedOnTheServer() {
        server.addAddress("10 Market Square, Cambridge", 52.2053, 0.1192)
        val id = addPrebooking(24 * 60)
        val history = editScreen()
        replaceFromSearch(history, "Oxford Circus", "Market", "10 Market Square, Cambridge")
        // Index 0 is the single seeded stop; comparing the whole list also proves that no stop was
        // added.
        val ride = Program.waitFor { server.ride(phone, id)?.takeIf { it.getAsJsonArray("waypoints")[0].asJsonObject.get("description").asString != "Oxford Circus" } }
        assertEquals(listOf("10 Market Square, Cambridge"), ride.getAsJsonArray("waypoints").map { it.asJsonObject.get("description").asString })
    }

    @Test
    fun anotherVehicleFromTheListIsSavedOnTheServer() {
        val id = addPrebooking(24 * 60)
        val history = editScreen()
        Program.tap(history, "Choose a vehicle type")
        // The list opens on the first vehicle offered for the route (its card shows its fare); the picked one's card shows its own.
        Program.waitFor { Program.texts(history).takeIf { "£3.50" in it } }
        // The first card's fare is awaited before tapping so the list has loaded; the second fare
        // appearing shows that the pick took effect.
        Program.tap(history, "Estate")
        Program.waitFor { Program.texts(history).takeIf { "£4.50" in it } }
        Program.tap(history, "Confirm")
        Program.waitFor { Program.texts(history).takeIf { it.containsAll(listOf("Save changes", "Estate")) } }
        Program.tap(history, "Save changes")
        // The seeded ride carries no vehicleId, so its presence means the save reached the server.
        val ride = Program.waitFor { server.ride(phone, id)?.takeIf { it.has("vehicleId") } }
        assertEquals("estate", ride.get("vehicleId").asString)
    }

    @Test
    fun aTimeTooSoonIsRefusedByThePicker() {
        val id = addPrebooking(24 * 60)
        val history = editScreen()
        // 10 minutes ahead, or (when the earliest allowed time is past midnight) that day's first minute: too soon either way.
        val soon = maxOf(ZonedDateTime.now().plusMinutes(10), ZonedDateTime.now().plusMinutes(30).truncatedTo(ChronoUnit.DAYS))
        history.pickTime(soon, soon.hour, soon.minute)
        // The refusal shows as an AlertDialog, and the date fragment still being attached shows
        // that the sheet stayed open.
        Program.waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }
        assertTrue(history.navHostFragments().any { it is HistoryEditPrebookingDateFragment })
    }

    /**
     * Takes the activity's first fragment as the nav host; its children are the pages and sheets
     * attached at that moment.
     */
    private fun HistoryActivity.navHostFragments() = supportFragmentManager.fragments.first().childFragmentManager.fragments

    @Test
    fun aPickupTooSoonShowsWhyItCantBeSaved() {
        // Pickup 10 minutes ahead is under the 30-minute minimum, so saving must be refused even
        // though nothing was edited.
        val id = addPrebooking(10)
        val history = editScreen()
        Program.tap(history, "Save changes")
        val dialog = Program.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("The pickup time must be at least 30 minutes from now.", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // Still one waypoint means the server's ride was not overwritten by the refused save.
        assertEquals(1, server.ride(phone, id)?.getAsJsonArray("waypoints")?.size())
    }

    /** Does [act] on the node of the shown sheet (bottom sheet dialog) that [pick] finds, once it shows. */
    private fun FragmentActivity.onSheet(pick: (SemanticsNode) -> Boolean, act: (SemanticsNode) -> Unit) =
        Program.waitFor {
            // Looks through the child fragments of every top-level fragment and takes the last
            // DialogFragment as the sheet now shown.
            val sheet = supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().lastOrNull()
            // Each Compose root is measured and laid out first so that the nodes of a sheet that
            // has just opened exist; a null at any step keeps waitFor retrying.
            sheet?.dialog?.window?.decorView?.let(Program::roots)?.onEach { it.measureAndLayoutForTest() }
                ?.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }?.firstOrNull(pick)
        }.let(act)

    /**
     * Matches a node whose Text entry equals the label, then walks up through its parents to the
     * first node with OnClick, because the text node itself is often not the clickable one;
     * firstNotNullOf throws if no ancestor is clickable.
     */
    private fun FragmentActivity.tapOnSheet(label: String) = onSheet({ n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }) { node ->
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick)?.action }.invoke()
    }

    @Test
    fun cancellingWithATypedReasonCancelsOnTheServer() {
        val id = addPrebooking(24 * 60)
        val history = editScreen()
        Program.tap(history, "Cancel booking")
        // Choosing "Other" and submitting opens a text field for a typed reason, which Confirm
        // then sends.
        history.tapOnSheet("Other")
        history.tapOnSheet("Submit")
        // The typed reason goes in through the field's SetText action on the sheet, not through
        // the keyboard.
        history.onSheet({ SemanticsActions.SetText in it.config }) { it.config[SemanticsActions.SetText].action!!(AnnotatedString("Plans changed")) }
        history.tapOnSheet("Confirm")
        val ride = Program.waitFor { server.ride(phone, id)?.takeIf { it.get("status").asString == "cancelled" } }
        assertEquals("Plans changed", ride.getAsJsonObject("cancellationReason").get("comment").asString)
    }

    @Test
    fun aListedReasonFromTheDetailsCancelsOnTheServer() {
        val id = addPrebooking(24 * 60)
        // The cancel here starts from the details screen rather than the edit screen.
        val history = details()
        Program.tap(history, "Cancel booking")
        history.tapOnSheet("I want to change my booking")
        history.tapOnSheet("Submit")
        val ride = Program.waitFor { server.ride(phone, id)?.takeIf { it.get("status").asString == "cancelled" } }
        // A listed reason is stored on the server as a code rather than as its label.
        assertEquals("BOOKING_UPDATE", ride.getAsJsonObject("cancellationReason").get("reason").asString)
    }

    /** The booking screen's offer page for a ride from the phone's place to the market square, paid with the account's card. */
    private fun offerPage(): Pair<ActivityController<BookingActivity>, BookingActivity> {
        // A card on the account gives the offer page a payment method to book with.
        account.paymentMethods.add(JsonObject().apply { addProperty("id", "card-4242"); addProperty("brand", "VISA"); addProperty("last4", "4242") })
        server.addAddress("1 Station Road, Cambridge", 52.1943, 0.1371)
        server.addAddress("10 Market Square, Cambridge", 52.2053, 0.1192)
        // The coverage area lies near both addresses, so the route between them can be offered.
        server.addCoverageArea(52.2053, 0.1218, 10.0)
        // Location permission is granted and the phone placed at the pickup address's coordinates,
        // so the pickup is resolved from the phone's position.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Phone.moveTo(52.1943, 0.1371)
        val controller = Robolectric.buildActivity(BookingActivity::class.java, bookingScreen).setup()
        val booking = controller.get()
        // The destination search is used only once the view model has resolved a pickup address.
        Program.waitFor { booking.viewModelOf().pickupBooking.pickupAddress }
        Program.tap(booking, "Destination")
        Program.type(booking, "destination", "Market")
        Program.tap(booking, "10 Market Square, Cambridge")
        Program.waitFor { Program.texts(booking).takeIf { "Standard" in it } }
        return controller to booking
    }

    /** Books the offer page's ride for tomorrow at 10:30 (after a too-soon time refused on the sheet); returns its pickup time, once its confirmation shows. */
    private fun bookForLater(): Pair<BookingActivity, ZonedDateTime> {
        val (controller, booking) = offerPage()
        Program.tap(booking, "Book later")
        // Too soon (10 minutes ahead, or the first minute of the earliest allowed day): refused, the sheet stays.
        val soon = maxOf(ZonedDateTime.now().plusMinutes(10), ZonedDateTime.now().plusMinutes(30).truncatedTo(ChronoUnit.DAYS))
        booking.pickOnSheet(soon, soon.hour, soon.minute)
        // The refusal is dismissed so that the same sheet can take the second, valid pick.
        Program.waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }.dismiss()
        val day = ZonedDateTime.now().plusDays(1)
        booking.pickOnSheet(day, 10, 30)
        Program.waitFor { booking.offerSheets().none { it is OfferDateBottomSheetFragment }.takeIf { it } }
        Program.tap(booking, "Book for later")
        // The placed ride appears as the single upcoming booking in the account's history;
        // singleOrNull keeps polling while there is none.
        Program.waitFor { account.history.map { it.asJsonObject }.singleOrNull()?.takeIf { it.get("status").asString == "UPCOMING_BOOKING" } }
        controller.pause().resume()
        Program.waitFor {
            // Each attempt advances the main looper by 100 ms until both the confirmation text and
            // the destination show.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Program.texts(booking).takeIf { "Your ride is booked" in it && "10 Market Square, Cambridge" in it }
        }
        // The returned pickup is tomorrow at 10:30 in the default zone, with seconds and nanos
        // zeroed as the pickers give them.
        return booking to day.withHour(10).withMinute(30).withSecond(0).withNano(0)
    }

    @Test
    fun aRideBookedForLaterShowsItsConfirmationWhichGoesToTheCalendar() {
        val (booking, pickup) = bookForLater()
        val placed = account.history.map { it.asJsonObject }.single()
        assertEquals(pickup.toInstant().toString(), placed.get("pickupTime").asString)
        assertEquals("PREBOOKING", placed.get("scheduleType").asString)
        // A ride booked for later is recorded only in history, with nothing in bookings.
        assertEquals(0, account.bookings.size)
        Program.tap(booking, "Add to calendar")
        // The calendar intent is read as the next activity started on the application's shadow.
        val event = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, event.action)
        assertEquals("Taxi to 10 Market Square, Cambridge", event.getStringExtra(CalendarContract.Events.TITLE))
        // EXTRA_EVENT_BEGIN_TIME holds epoch milliseconds; the default of 0 would fail the
        // comparison if the extra were missing.
        assertEquals(pickup.toInstant().toEpochMilli(), event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        // Done: back to the pickup page.
        Program.tap(booking, "Done")
        Program.waitFor { booking.offerSheets().none { it is PrebookingConfirmationFragment }.takeIf { it } }
    }

    /** The confirmation's Edit: the booking screen's edit screen on the ride just booked. */
    private fun BookingActivity.editFromConfirmation() {
        Program.tap(this, "Edit booking")
        // Both Save and the destination must show, so the edit screen has loaded the ride that was
        // just booked.
        Program.waitFor { Program.texts(this).takeIf { it.containsAll(listOf("Save changes", "10 Market Square, Cambridge")) } }
    }

    /**
     * single() throws unless exactly one ride has been placed on the account.
     */
    private fun placed() = account.history.map { it.asJsonObject }.single()

    @Test
    fun theConfirmationsEditSavesANewTimeOnTheServer() {
        val (booking, _) = bookForLater()
        booking.editFromConfirmation()
        val day = ZonedDateTime.now().plusDays(3)
        Program.tap(booking, "Date and time")
        booking.pickOnSheet(day, 16, 15)
        // The date fragment closing means the sheet accepted the new time before Save is tapped.
        Program.waitFor { booking.offerSheets().none { it is EditPrebookingConfirmationDateFragment }.takeIf { it } }
        Program.tap(booking, "Save changes")
        // Built like the pickup in bookForLater: local 16:15 three days ahead, minute precision,
        // as an ISO instant string.
        val saved = day.withHour(16).withMinute(15).withSecond(0).withNano(0).toInstant().toString()
        Program.waitFor { placed().takeIf { it.get("pickupTime").asString == saved } }
    }

    @Test
    fun aRideJustBookedForLaterIsCancelledFromItsEditWithAListedReason() {
        val (booking, _) = bookForLater()
        booking.editFromConfirmation()
        Program.tap(booking, "Cancel booking")
        booking.tapOnSheet("I want to change my booking")
        booking.tapOnSheet("Submit")
        Program.waitFor { placed().takeIf { it.get("status").asString == "cancelled" } }
        // Back to the pickup page.
        Program.waitFor { booking.offerSheets().none { it is EditPrebookingConfirmationFragment || it is PrebookingConfirmationFragment }.takeIf { it } }
    }

    /**
     * The same fragment search that onSheet uses: every child fragment of every top-level
     * fragment.
     */
    private fun BookingActivity.offerSheets() = supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
}
