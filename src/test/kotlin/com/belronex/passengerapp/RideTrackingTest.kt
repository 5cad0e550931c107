/*
 * Drives the passenger app end to end against a local PassengerServer: each test signs in, places
 * a booking on the server, and tells ride tracking to follow it. The test then moves the booking
 * through its statuses from the server side and checks what the booking screen, its dialogs and
 * its sheets show in response. The tests also check which intents reach the dialler or settings
 * and what the server records for cancellation reasons, ratings, tips and passenger location. The
 * server and account are rebuilt before each test and stopped after it, so no state carries over
 * between tests. Compose dialogs are searched through their semantics trees.
 */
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
import org.junit.Assert.assertNull
import com.google.gson.JsonParser
import java.text.NumberFormat
import java.util.Currency
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.Button
import com.belronex.unitedtaxis.R
import fusedlocation.Phone
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import androidx.compose.ui.text.AnnotatedString
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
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
    /**
     * Recreated in start for every test, so bookings and drivers added by one test never reach
     * another.
     */
    private lateinit var server: PassengerServer
    /**
     * A getter, so each use reads the component from the current application rather than holding
     * one captured at construction.
     */
    private val component get() = ApplicationProvider.getApplicationContext<InjectingApplication>().component

    @Before
    fun start() {
        // The server is started before the account is added, because addAccount is called on the
        // running instance.
        server = Program.startServer()
        Program.installBrowser()
        // The phone number and password here are the ones booking() and every placeBooking call
        // use, so all bookings belong to this passenger.
        server.addAccount(PassengerServer.Account("+447700900030", "secret", "Ada", "Lovelace").apply {
            // Two fixed currency tips of 2 and 5; the rated tests tap the 5 one by its formatted
            // label.
            tipValues.addAll(JsonParser.parseString("""[{"type":"CURRENCY","amount":2},{"type":"CURRENCY","amount":5}]""").asJsonArray)
        })
    }

    @After
    fun stop() = server.stop()

    private fun booking(): BookingActivity {
        // Launch leads to the login screen, signing in there leads on to the booking screen, and
        // the cast fails the test if it leads anywhere else.
        val login = Program.follow(Program.launch())
        Program.signIn(login, "+447700900030", "secret")
        return Program.follow(login) as BookingActivity
    }

    /** The element showing [label] on the dialog shown last, once it shows. */
    private fun onDialog(label: String) = Program.waitFor {
        // Looks only at the latest dialog, walks every Compose root in its window, and returns
        // null until some node's text list holds a text equal to label.
        ShadowDialog.getLatestDialog()?.window?.decorView?.let(Program::roots)?.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            ?.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
    }

    @Test
    fun theMenuAsksWhetherToShareTheLiveLocationAndKeepsTheAnswer() {
        val screen = booking()
        Program.tap(screen, "Menu")
        Program.tap(screen, "Location sharing")
        // Runs the node's click action directly instead of touching its bounds.
        onDialog("Share location").config[SemanticsActions.OnClick].action!!.invoke()
        Program.tap(screen, "Location sharing")
        // A second visit offers to keep sharing rather than asking again, so the first answer was
        // stored.
        onDialog("Keep sharing location")
    }

    @Test
    fun theFollowedRideMovesOnAsTheServerMovesItAndCallsGoToTheDialler() {
        val screen = booking()
        // A placed booking hands its id on to ride tracking.
        val id = server.placeBooking("+447700900030", "1 Station Road, Cambridge", "10 Market Square, Cambridge")
        // Tracking goes straight through the repository here, without the ride page being opened.
        component.elnoViaStepRepository.track(id)

        // runBlocking is used because getTrackedRide suspends; the cast to Succeeded makes any
        // failed result throw and fail the test.
        fun status() = runBlocking { (component.createRidesRepository().getTrackedRide() as DataResult.Succeeded).value.status }
        // A freshly placed booking starts in ASSIGNING_DRIVER before the server moves it.
        assertEquals(BookingStatus.ASSIGNING_DRIVER, status())
        // Each server move is read back at once, and the names must match BookingStatus constants
        // exactly, or valueOf throws.
        for (next in listOf("ASSIGNED", "ENROUTE", "ARRIVED", "ONBOARD", "COMPLETED")) {
            server.moveBooking(id, next)
            assertEquals(BookingStatus.valueOf(next), status())
        }
        // Once the booking is COMPLETED the server refuses this move and moveBooking returns
        // false.
        assertFalse(server.moveBooking(id, "DRIVER_NOT_FOUND"))

        // The coordinator is called on the UI thread, since it starts an activity from the screen.
        screen.runOnUiThread { component.elnoViaCoordinator.callSupport() }
        // Support calls open the dialler with ACTION_DIAL on a fixed tel: number rather than
        // placing the call.
        assertEquals("tel:+441234567890", Program.next(screen).also { assertEquals(Intent.ACTION_DIAL, it.action) }.data.toString())
        // The driver's number is passed in, and it comes back unchanged in the tel: URI.
        screen.runOnUiThread { component.elnoViaCoordinator.callDriver("+447700900999") }
        assertEquals("tel:+447700900999", Program.next(screen).data.toString())
    }

    /** The booking screen following a booking placed on the server, on ride tracking's first page. */
    private fun ride(): Pair<BookingActivity, String> {
        val screen = booking()
        val id = server.placeBooking("+447700900030", "1 Station Road, Cambridge", "10 Market Square, Cambridge")
        component.elnoViaStepRepository.track(id)
        screen.runOnUiThread { component.elnoViaCoordinator.goToElnoVia() }
        // The ride is taken as ready only once the first page's waiting text is on screen.
        shows(screen, "It is taking longer than usual")
        return screen to id
    }

    /**
     * Returns the screen's texts once they include text; the lambda yields null until then.
     */
    private fun shows(screen: BookingActivity, text: String) = Program.waitFor { Program.texts(screen).takeIf { text in it } }

    @Test
    fun theRidePagesFollowTheServerAndTheDriverIsCalledFromThem() {
        // Colour, make, model, plate and 7 are the values the assigned page renders below.
        server.addDriver("Sam", "+447700900999", "Toyota", "Prius", "Silver", "AB12 CDE", 7)
        val (screen, id) = ride()
        server.moveBooking(id, "ASSIGNED")
        shows(screen, "Sam")
        // The vehicle line joins colour, make, model and plate; the 7 given to addDriver shows as
        // 7 min.
        assertTrue(Program.texts(screen).containsAll(listOf("Silver Toyota Prius · AB12 CDE", "7 min", "Your driver is completing a nearby trip")))
        server.moveBooking(id, "ENROUTE")
        shows(screen, "Your driver is on the way")
        server.moveBooking(id, "ARRIVED")
        shows(screen, "Your driver has arrived")
        Program.tap(screen, "Call driver")
        // The first tap opens a sheet, and the call itself comes from its Call driver entry.
        tapOnSheet("Call driver")
        assertEquals("tel:+447700900999", Program.next(screen).data.toString())
        tapOnSheet("Call support")
        assertEquals("tel:+441234567890", Program.next(screen).data.toString())
        server.moveBooking(id, "ONBOARD")
        shows(screen, "Enjoy your ride")
        // Once the passenger is on board the cancel action is gone.
        assertFalse("Cancel ride" in Program.texts(screen))
    }

    @Test
    fun withADriverAssignedTheCarIsOnTheMapWhereTheServerHasItAndFollowsIt() {
        // The pickup's coordinates let the map place the pickup, which the ENROUTE and ARRIVED
        // markers are checked against.
        server.addAddress("1 Station Road, Cambridge", 52.1943, 0.1373)
        server.addDriver("Sam", "+447700900999", "Toyota", "Prius", "Silver", "AB12 CDE", 7, 52.2000, 0.1300)
        val (screen, id) = ride()
        server.moveBooking(id, "ASSIGNED")
        shows(screen, "Sam")
        // With the driver assigned, the marker sits at the coordinates given to addDriver.
        Program.markerAt(52.2000, 0.1300)
        // On its way the car is halfway to the pickup, then at it.
        server.moveBooking(id, "ENROUTE")
        // The midpoint of driver and pickup: (52.2000 + 52.1943) / 2 = 52.19715 and (0.1300 +
        // 0.1373) / 2 = 0.13365.
        Program.markerAt(52.19715, 0.13365)
        server.moveBooking(id, "ARRIVED")
        Program.markerAt(52.1943, 0.1373)
    }

    /** Confirms the cancel dialog shown last. */
    private fun confirm() = Program.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /**
     * Returns the booking's JSON once the server reports CANCELLED.
     */
    private fun cancelled(id: String) = Program.waitFor { server.booking(id)?.takeIf { it.get("status").asString == "CANCELLED" } }

    /**
     * Null when the booking is unknown or has no cancellationReason yet.
     */
    private fun reason(id: String) = server.booking(id)?.get("cancellationReason")?.asJsonObject

    /** The clickable element holding [label] on the sheet shown last, once it shows. */
    private fun onSheet(label: String) = generateSequence(onDialog(label)) { it.parent }.first { SemanticsActions.OnClick in it.config }

    /**
     * Invokes the click action of the nearest clickable ancestor of the labelled node.
     */
    private fun tapOnSheet(label: String) = onSheet(label).config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aRideCancelledWhileLookingForADriverTakesAListedReason() {
        val (screen, id) = ride()
        Program.tap(screen, "Trip details")
        // The trip details action leads to a cancel dialog, and confirming it cancels the booking
        // on the server before any reason is asked for.
        confirm()
        cancelled(id)
        tapOnSheet("The wait is too long")
        tapOnSheet("Submit")
        // The listed choice is sent as its code WAIT_TIME, not as its label.
        Program.waitFor { reason(id)?.takeIf { it.get("reason").asString == "WAIT_TIME" } }
        // After the reason is submitted, the booking screen's first fragment holds only the pickup
        // address page again.
        Program.waitFor { screen.supportFragmentManager.fragments.first().childFragmentManager.fragments.singleOrNull() as? PickupAddressFragment }
    }

    @Test
    fun aRideCancelledWithADriverTakesATypedReasonButNotAnEmptyOne() {
        server.addDriver("Sam", "+447700900999", "Toyota", "Prius", "Silver", "AB12 CDE", 7)
        val (screen, id) = ride()
        server.moveBooking(id, "ASSIGNED")
        shows(screen, "Sam")
        Program.tap(screen, "Cancel ride")
        confirm()
        cancelled(id)
        tapOnSheet("Other")
        tapOnSheet("Submit")
        // Choosing Other and submitting opens a second sheet asking for a typed reason.
        onDialog("Why do you want to cancel?")
        // With the field still empty, Confirm carries the Disabled property, so no blank reason
        // can be sent.
        assertTrue(SemanticsProperties.Disabled in onSheet("Confirm").config)
        // Types into the first node that accepts SetText on the latest dialog.
        Program.waitFor { ShadowDialog.getLatestDialog().window!!.decorView.let(Program::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.SetText)?.action } }.invoke(AnnotatedString("Changed my plans"))
        tapOnSheet("Confirm")
        // The typed text arrives in additionalData.
        Program.waitFor { reason(id)?.takeIf { it.get("additionalData").asString == "Changed my plans" } }
    }

    @Test
    fun withNoDriverFoundTheRideIsBookedForTheDayAndTimePicked() {
        val (screen, id) = ride()
        server.moveBooking(id, "DRIVER_NOT_FOUND")
        shows(screen, "No driver found")
        Program.tap(screen, "Book for later")
        // Tomorrow, so the picked time is always in the future.
        val day = LocalDate.now().plusDays(1)
        Program.waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }
            .apply { updateDate(day.year, day.monthValue - 1, day.dayOfMonth) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Program.waitFor { ShadowDialog.getLatestDialog() as? TimePickerDialog }
            .apply { updateTime(9, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val booked = Program.waitFor { server.booking(id)?.takeIf { it.get("status").asString == "UPCOMING_BOOKING" } }
        // The server stores an offset timestamp; it is moved into the device zone before it is
        // compared, so the check holds whatever the zone is.
        assertEquals(day.atTime(9, 30), OffsetDateTime.parse(booked.get("pickupTime").asString).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime())
    }

    @Test
    fun aRideWithADriverIsShownAgainWhenTheAppStarts() {
        server.addDriver("Sam", "+447700900999", "Toyota", "Prius", "Silver", "AB12 CDE", 7)
        val (screen, id) = ride()
        server.moveBooking(id, "ASSIGNED")
        shows(screen, "Sam")
        // Finishing the screen and launching again shows the assigned ride without it being
        // tracked anew.
        screen.finish()
        shows(Program.follow(Program.launch()) as BookingActivity, "Sam")
    }

    /** A ride followed to its end and rated four stars on its rating sheet; then the trip's summary and tip show. */
    private fun rated(): Pair<BookingActivity, String> {
        server.addDriver("Sam", "+447700900999", "Toyota", "Prius", "Silver", "AB12 CDE", 7)
        val (screen, id) = ride()
        // The booking walks through each status in order, because the rating sheet follows
        // COMPLETED.
        listOf("ASSIGNED", "ENROUTE", "ARRIVED", "ONBOARD").forEach { server.moveBooking(id, it) }
        shows(screen, "Enjoy your ride")
        server.moveBooking(id, "COMPLETED")
        onDialog("How was your ride with Sam?")
        // Picks the star whose content description is "4" and clicks it.
        Program.waitFor { ShadowDialog.getLatestDialog().window!!.decorView.let(Program::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("4") } }.config[SemanticsActions.OnClick].action!!.invoke()
        tapOnSheet("Submit")
        // Waits until the server's rating object holds 4.
        Program.waitFor { server.booking(id)?.get("rating")?.asJsonObject?.takeIf { it.get("rating").asInt == 4 } }
        // The tip section's text is the sign that the summary page has replaced the rating sheet.
        shows(screen, "Sam gets")
        return screen to id
    }

    @Test
    fun aFinishedRideIsRatedThenItsDriverTippedOnTheServer() {
        val (screen, id) = rated()
        // The label is built with the same currency formatter, so it matches the locale; under an
        // English locale it reads £5.00.
        Program.tap(screen, NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance("GBP") }.format(5))
        Program.tap(screen, "Send tip")
        Program.tap(screen, "Confirm")
        val tip = Program.waitFor { server.booking(id)?.get("tip")?.asJsonObject }
        assertEquals("CURRENCY", tip.get("type").asString)
        // A delta of 0.0 demands exactly 5.
        assertEquals(5.0, tip.get("amount").asDouble, 0.0)
    }

    @Test
    fun aTipThatIsNotTakenIsShownAsNotSent() {
        val (screen, id) = rated()
        Program.tap(screen, NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance("GBP") }.format(5))
        Program.tap(screen, "Send tip")
        // The server stops after the tip is chosen but before Confirm, so the send fails.
        server.stop()
        Program.tap(screen, "Confirm")
        shows(screen, "Your tip for Sam could not be sent.")
        // No tip reaches the server's record.
        assertNull(server.booking(id)?.get("tip"))
    }

    @Test
    fun aCustomTipOfNothingIsRefused() {
        val (screen, id) = rated()
        Program.tap(screen, "Enter a custom tip")
        // A custom amount of zero is accepted by the field, but sending it still fails.
        typeOnSheet("0")
        tapOnSheet("Save")
        Program.tap(screen, "Send tip")
        Program.tap(screen, "Confirm")
        shows(screen, "Your tip for Sam could not be sent.")
        assertNull(server.booking(id)?.get("tip"))
    }

    /** Types [text] into the text field of the sheet shown last, as the keyboard would leave it; returns the field's text then. */
    private fun typeOnSheet(text: String): String {
        fun field() = Program.waitFor { ShadowDialog.getLatestDialog().window!!.decorView.let(Program::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { SemanticsActions.SetText in it.config } }
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Idling the main looper lets Compose apply the new text before the field is read back.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Returns what the field kept, which may differ from what was typed once input is
        // filtered.
        return field().config[SemanticsProperties.EditableText].text
    }

    @Test
    fun aRideUnderWayIsTippedFromTheDriverPageInPercentUpToTheMost() {
        server.addDriver("Sam", "+447700900999", "Toyota", "Prius", "Silver", "AB12 CDE", 7)
        val (screen, id) = ride()
        listOf("ASSIGNED", "ENROUTE", "ARRIVED", "ONBOARD").forEach { server.moveBooking(id, it) }
        shows(screen, "Enjoy your ride")
        Program.tap(screen, "Tip your driver")
        onDialog("Add a tip")
        // Retried until the field shows 0%, since the sheet may not be ready for input at first.
        Program.waitFor { typeOnSheet("0%").takeIf { it == "0%" } }
        // Typed after the 0 the field starts with, then a second digit; a third would make 150 %, over the most a tip may be.
        assertEquals("1%", typeOnSheet("01%"))
        assertEquals("15%", typeOnSheet("15%"))
        // Typing 150% leaves the field at 15%.
        assertEquals("15%", typeOnSheet("150%"))
        // Saving here sends the tip straight to the server, with no Send tip or Confirm step.
        tapOnSheet("Save")
        val tip = Program.waitFor { server.booking(id)?.get("tip")?.asJsonObject }
        assertEquals("PERCENTAGE", tip.get("type").asString)
        assertEquals(15.0, tip.get("amount").asDouble, 0.0)
    }

    @Test
    fun aPassengerWhoSharesTheirLocationHasItSentWhileWaitingForTheDriver() {
        // Fine location is granted and the phone placed before the ride starts, so sharing has a
        // position to send.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Phone.moveTo(52.2053, 0.1192)
        server.addDriver("Sam", "+447700900999", "Toyota", "Prius", "Silver", "AB12 CDE", 7)
        val (_, id) = ride()
        // The ride page's sheet offers sharing, and accepting it there turns it on.
        tapOnSheet("Share location")
        server.moveBooking(id, "ASSIGNED")
        // Waits until the server's passengerLocation matches the latitude given to Phone.moveTo.
        Program.waitFor { server.booking(id)?.get("passengerLocation")?.asJsonObject?.takeIf { it.get("latitude").asDouble == 52.2053 } }
    }

    @Test
    fun withNotificationsOffTheRideAsksForThemAndARefusalOpensTheirSettings() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Turning notifications off makes the ride page show the app's own permission prompt.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val (screen, _) = ride()
        // Searches every shown dialog, not only the latest, for the allow button.
        Program.waitFor { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<Button>(R.id.notification_permission_allow) } }.performClick()
        val request = Program.waitFor { shadowOf(screen).lastRequestedPermission }
        // Only POST_NOTIFICATIONS is requested.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The denial is handed back to the activity by hand, as the system would report it.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // A refusal sends the passenger to the app's notification settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, Program.next(screen).action)
    }
}
