/*
 * Drives the app end to end under Robolectric against a local PassengerServer, printing the texts
 * of each screen it reaches. After seeding the server, it launches the app, signs in, then builds
 * the next activity itself and keeps its controller for a later pause and resume. On the booking
 * screen it runs Pair & Pay, address search, booking an offer and the menu; history, profile, ride
 * tracking with tip and rating, delivery and a booking for later follow. The account's payment
 * methods, history and bookings are both seeded and read back, and each step relies on the page
 * the one before left open.
 */
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import app.injection.elnoViaCoordinator
import app.injection.elnoViaStepRepository
import fusedlocation.Phone
import injection.InjectingApplication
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
        // Everything after the server starts sits in this try, so the finally stops the server
        // whether the run finishes or throws.
        try {
            // Unset properties fall back to these defaults; the same phone and password sign in
            // here and later own the past ride and the tracked booking.
            val phone = System.getProperty("phone", "+447700900000")
            val password = System.getProperty("password", "passenger")
            // The account object is kept because later steps fill or read its payment methods,
            // history and bookings; the names default to empty strings.
            val account = PassengerServer.Account(phone, password, System.getProperty("firstName", ""), System.getProperty("lastName", ""))
            // Registered before launch so the sign-in below can succeed.
            server.addAccount(account)
            Program.installBrowser()
            // The phone's location (-Dlatitude/-Dlongitude), allowed to the app; the server knows its address,
            // covers the town around it and has a car nearby.
            val latitude = System.getProperty("latitude", "52.2053").toDouble()
            val longitude = System.getProperty("longitude", "0.1192").toDouble()
            val address = System.getProperty("address", "10 Market Square, Cambridge")
            server.addAddress(address, latitude, longitude)
            server.addCoverageArea(latitude, longitude, 10.0)
            // 0.005 degrees of latitude is roughly 550 m, so the car stands just north of the
            // phone.
            server.addCar(latitude + 0.005, longitude)
            // Position and permission are set before launch so the app can read the location
            // without a prompt.
            Phone.moveTo(latitude, longitude)
            shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            // The first screen is printed before sign-in, and follow's result is the screen the
            // sign-in then runs on.
            val screen = Program.follow(Program.launch()).also { show(it) }
            Program.signIn(screen, phone, password)
            // As Program.follow opens it, its controller kept (Pair & Pay's payment goes on when the screen resumes).
            val intent = Program.next(screen)
            // Class.forName gives Class<*>, so the cast to an Activity class is unchecked.
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup()
            val next = controller.get()
            // The destination chosen in the address searches (-Ddestination, found by -Dsearch) and of the followed ride.
            val destination = System.getProperty("destination", "10 Market Street, Cambridge")
            val search = System.getProperty("search", "Market")
            // The destination sits 0.001 degrees north and 0.002 degrees east of the phone.
            server.addAddress(destination, latitude + 0.001, longitude + 0.002)
            // The booking flows run only when sign-in leads to the booking screen; any other
            // screen is just printed.
            if (next is BookingActivity) {
                // The pickup page once the server has given the phone location's address.
                Program.waitFor { Program.texts(next).firstOrNull { it == address } }
                show(next)
                // Pair & Pay: a taxi hailed at the phone's address (its plate -Dplate, its driver's code -DpairingCode) is
                // found by its plate from the pickup page's chip, paired by its code (a wrong one first), given the
                // destination and paid for with the account's card: authorised, the pairing is finalised.
                val plate = System.getProperty("plate", "AB12 CDE")
                val code = System.getProperty("pairingCode", "4821")
                // The driver's location is the phone's own address, so the taxi is found at the
                // pickup; the returned handle is later passed to status().
                val driver = server.pairing.addDriver("Sam Driver", plate, "CAM 042", code, JsonObject().apply {
                    addProperty("description", address); addProperty("latitude", latitude); addProperty("longitude", longitude) })
                // This is the card the payment page must show, matched later by its last four
                // digits.
                account.paymentMethods.add(JsonObject().apply { addProperty("id", "card-4242"); addProperty("brand", "visa"); addProperty("last4", "4242") })
                Program.tap(next, "Pair & Pay")
                // Only the plate's first four characters are typed, and they are submitted as the
                // keyboard action so the search starts.
                typeInto(next, plate.take(4), submit = true)
                Program.waitFor { Program.texts(next).takeIf { "Sam Driver" in it } }
                show(next)
                Program.tap(next, "Sam Driver")
                Program.waitFor { Program.texts(next).takeIf { "Pairing code" in it } }
                // The first code always differs from the real one: 0000, or 1111 when the real
                // code is 0000, so the error message must appear.
                typeInto(next, if (code == "0000") "1111" else "0000")
                Program.tap(next, "Pair")
                Program.waitFor { Program.texts(next).takeIf { "That code is not right. Check it and try again." in it } }
                show(next)
                // SetText replaces the field's text, so the right code does not append to the
                // wrong one.
                typeInto(next, code)
                Program.tap(next, "Pair")
                // Each poll advances the main looper by 100 ms so that work posted with a delay
                // after pairing gets to run.
                Program.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Program.texts(next).takeIf { "Pay for your ride" in it } }
                show(next)
                // The destination field is read-only, so pressField climbs from its label to the
                // nearest clickable node.
                pressField(next, "Destination")
                // The payment text going away marks that the search has opened over it.
                Program.waitFor { Program.texts(next).takeIf { "Pay for your ride" !in it } }
                // substringAfter(' ') drops everything up to the first space, such as a house
                // number, so the search gets the street part.
                typeInto(next, destination.substringAfter(' '))
                Program.tap(next, destination)
                // The page counts as ready once a pound price and the card's last four digits both
                // show.
                Program.waitFor { Program.texts(next).takeIf { texts -> texts.any { it.startsWith("£") } && texts.any { "4242" in it } } }
                show(next)
                Program.tap(next, "Pay now")
                // The server's pairing must reach BOOKED, and the account's newest history entry
                // must reach ACCEPTED, before the app is resumed.
                Program.waitFor { server.pairing.status(driver)?.takeIf { it == "BOOKED" } }
                Program.waitFor { account.history.firstOrNull()?.asJsonObject?.get("status")?.asString?.takeIf { it == "ACCEPTED" } }
                // Back from the bank's page: the authorisation polls again and sees the payment authorised.
                controller.pause().resume()
                Program.waitFor { Program.texts(next).takeIf { "Payment authorized" in it } }
                show(next)
                println("   (the pairing on the server: ${server.pairing.status(driver)})")
                // Two seconds on, the confirmation gives way to the pickup page.
                Program.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Program.texts(next).takeIf { "Pair & Pay" in it } }
                // The address search: the destination field opens it, a typed text lists the server's matches
                // (-Dsearch, -Ddestination), and the chosen one becomes the booking's destination.
                Program.tap(next, "Destination")
                // Types into the field tagged destination, rather than the first text field as
                // typeInto would.
                Program.type(next, "destination", search)
                // A layout pass on each Compose root on every poll lets the match list compose its
                // rows before the texts are read.
                Program.waitFor { Program.roots(next.window.decorView).onEach { it.measureAndLayoutForTest() }; Program.texts(next).takeIf { destination in it } }
                show(next)
                Program.tap(next, destination)
                // The check is made on the view model's draft booking rather than on the screen's
                // text.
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
                // Waits until the menu view model's loading value reads true.
                Program.waitFor { next.menuViewModel.loading.value?.takeIf { it } }
                println("== Menu")
                Program.texts(next, nested = false).forEach { println("   $it") }
            } else show(next)
            // The history: a past ride's row opens its details and receipt.
            server.addRide(phone, "221B Baker Street, London", "10 Downing Street, London", "2026-05-04T09:30:00Z", "completed", 18.5, bookingFee = 1.5)
            // History, profile and the tracking screen are built directly, not reached by
            // navigation.
            val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
            // Each poll advances the looper by 20 ms and calls Program.screen before checking for
            // the ride's destination.
            Program.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Program.screen(history); Program.texts(history).takeIf { "10 Downing Street, London" in it } }
            Program.click(history, "10 Downing Street, London")
            Program.waitFor { Program.texts(history).takeIf { "How fees work" in it } }
            show(history)
            // The profile: the account's rows (name, phone, e-mail), log out and delete account.
            val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
            Program.waitFor { Program.texts(profile).firstOrNull { it == "Name" } }
            show(profile)
            // Ride tracking: a booking placed on the server and followed on the booking screen; the server moves it
            // on (a driver assigned, driving to the pickup, arrived, on board, finished) and each page is printed.
            val bookingController = Robolectric.buildActivity(BookingActivity::class.java).setup()
            val booking = bookingController.get()
            // The app's injection component supplies the step repository and the coordinator used
            // to follow the ride.
            val component = ApplicationProvider.getApplicationContext<InjectingApplication>().component
            // The driver's car starts about 550 m north of the phone, which is 0.005 degrees of
            // latitude.
            server.addDriver("Sam", "+447700900999", "Toyota", "Prius", "Silver", "AB12 CDE", 7, latitude + 0.005, longitude)
            val ride = server.placeBooking(phone, address, destination)
            // The ride is tracked before the coordinator moves the screen to it on the UI thread.
            component.elnoViaStepRepository.track(ride)
            booking.runOnUiThread { component.elnoViaCoordinator.goToElnoVia() }
            // Before a driver is assigned, the page shows the delay message.
            showPage(booking, "It is taking longer than usual")
            // Each pair is a stage the server moves the booking to, and a text the page must show
            // before it is printed; the list follows the ride's order.
            for ((stage, shown) in listOf("ASSIGNED" to "Sam", "ENROUTE" to "Your driver is on the way", "ARRIVED" to "Your driver has arrived",
                "ONBOARD" to "Enjoy your ride", "COMPLETED" to "How was your ride with Sam?")) {
                server.moveBooking(ride, stage)
                showPage(booking, shown)
                // With a driver, the booking map shows the car where the server has it.
                server.booking(ride)?.getAsJsonObject("driverLocation")?.takeIf { stage != "COMPLETED" }?.let {
                    val car = Program.markerAt(it.get("latitude").asDouble, it.get("longitude").asDouble).position
                    // %.5f prints five decimals, so 52.2103 prints as 52.21030.
                    println("   the car on the map: %.5f, %.5f".format(car.latitude, car.longitude))
                }
                // On board: the driver page's tip opens the in-ride tip sheet; 10 % typed and saved, kept on the booking.
                if (stage == "ONBOARD") {
                    tapOnPage(booking, "Tip your driver")
                    showPage(booking, "Add a tip")
                    // The sheet counts as ready once its initial 0% shows.
                    Program.waitFor { Program.textsOf(page(booking).requireView()).takeIf { "0%" in it } }
                    // Each call replaces the whole field through SetText, so the field ends up
                    // holding 10% whatever the first text did.
                    typeOnPage(booking, "01%")
                    typeOnPage(booking, "10%")
                    showPage(booking, "10%")
                    tapOnPage(booking, "Save")
                    // waitFor returns the server booking's tip once it is set, and that value is
                    // printed.
                    println("   tip on the server: " + Program.waitFor { server.booking(ride)?.get("tip") })
                    // The test returns to the stage's own page before the next stage is sent.
                    showPage(booking, shown)
                }
            }
            // The finished ride's rating: five stars, submitted; then the trip's summary and tip, dismissed; the pickup page again.
            tapOnPage(booking, "5")
            tapOnPage(booking, "Submit")
            showPage(booking, "Trip complete")
            tapOnPage(booking, "Dismiss")
            // The pickup page is recognised by the phone's address shown in its pickup field.
            showPage(booking, address)
            // Partner delivery: the pickup page's Delivery chip opens the order; its pickup (the phone's address) and
            // delivery address (-DdeliveryAddress) come from their searches, the offer's fare and the account's card show,
            // and Confirm delivery orders it, paid once its card is authorised.
            val deliveryAddress = System.getProperty("deliveryAddress", "1 Station Road, Cambridge")
            // The delivery address lies about 1.2 km south and 1.2 km east of the phone at these
            // latitudes.
            server.addAddress(deliveryAddress, latitude - 0.011, longitude + 0.018)
            Program.tap(booking, "Delivery")
            showPage(booking, "Schedule delivery")
            Program.tap(booking, "Pickup")
            // Searches use the text before the first comma, and the full address is then tapped in
            // the list.
            typeInto(booking, address.substringBefore(','))
            Program.tap(booking, address)
            Program.tap(booking, "Delivery address")
            typeInto(booking, deliveryAddress.substringBefore(','))
            Program.tap(booking, deliveryAddress)
            // Waits for the offer's fare, whose text starts with Fixed fare.
            Program.waitFor { Program.texts(booking).firstOrNull { it.startsWith("Fixed fare") } }
            showPage(booking, "Confirm delivery")
            Program.tap(booking, "Confirm delivery")
            // The order is the account history's ACCEPTED entry of type DELIVERY, which is then
            // summarised.
            val order = Program.waitFor { account.history.map { it.asJsonObject }.firstOrNull { it.get("type")?.asString == "DELIVERY" && it.get("status").asString == "ACCEPTED" } }
            println("== Delivery ordered: ${order.get("status").asString}, ${order.getAsJsonObject("pricing").get("totalPrice")} GBP")
            // Book for later: the offer page's Book later opens the date and time sheet, tomorrow at 10:30 is picked, Book
            // for later places the booking with that pickup time and, once its card is authorised, its confirmation shows.
            bookingController.pause().resume()
            // After the pause and resume, the looper is advanced until the pickup page's Pair &
            // Pay shows again, the starting point for the later booking.
            Program.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Program.texts(booking).takeIf { "Pair & Pay" in it } }
            Program.tap(booking, "Destination")
            Program.type(booking, "destination", search)
            Program.tap(booking, destination)
            Program.tap(booking, "Book later")
            // Tomorrow, in the default time zone; it is picked through the date and time dialogs
            // below.
            val day = java.time.ZonedDateTime.now().plusDays(1)
            tapOnPage(booking, "Date")
            // DatePickerDialog months count from zero, hence monthValue - 1, so May, 5, becomes 4;
            // the positive button confirms the date.
            Program.waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }.run {
                updateDate(day.year, day.monthValue - 1, day.dayOfMonth); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            tapOnPage(booking, "Time")
            Program.waitFor { ShadowDialog.getLatestDialog() as? TimePickerDialog }.run {
                // Sets 10:30 as the dialog's hour and minute, confirmed by its positive button.
                updateTime(10, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            Program.tap(booking, "Book for later")
            // The booking counts as placed once the history holds a PREBOOKING entry in
            // UPCOMING_BOOKING.
            Program.waitFor { account.history.map { it.asJsonObject }.firstOrNull { it.get("scheduleType")?.asString == "PREBOOKING" && it.get("status").asString == "UPCOMING_BOOKING" } }
            // Resumed as after the bank's page, so the authorised confirmation can show.
            bookingController.pause().resume()
            // Layout is forced on each poll, and the confirmation must show together with the
            // chosen destination.
            Program.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Program.roots(booking.window.decorView).onEach { it.measureAndLayoutForTest() }
                Program.texts(booking).takeIf { "Your ride is booked" in it && destination in it } }
            show(booking)
            // Its Edit: the booking screen's edit screen on the prebooking just booked.
            Program.tap(booking, "Edit booking")
            // The edit screen is recognised by its Save changes text.
            Program.waitFor { Program.texts(booking).takeIf { "Save changes" in it } }
            show(booking)
        } finally {
            server.stop()
        }
    }

    /** Types [text] into the first text field on [activity]'s screen; with [submit], as the keyboard's action. */
    private fun typeInto(activity: android.app.Activity, text: String, submit: Boolean = false) {
        // The merged semantics nodes of every Compose root are searched and the first one with
        // SetText wins, so when there are several fields the earliest in tree order is used.
        val field = Program.waitFor {
            Program.roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull { SemanticsActions.SetText in it.config }
        }
        // SetText replaces the whole text, so earlier input is not kept.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // With submit, the field's keyboard action, such as a search, runs right after the text is
        // set.
        if (submit) field.config[SemanticsActions.OnImeAction].action!!.invoke()
    }

    /** Taps the read-only field labelled [label] (drawn disabled, it takes taps as a button). */
    private fun pressField(activity: android.app.Activity, label: String) = Program.waitFor {
        // The label's node is found by exact text, then it and its parents are walked to the first
        // click action; waitFor returns that action and invoke runs it once.
        Program.roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            ?.let { node -> generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action } }
    }.invoke()

    /**
     * The activity's first fragment holds the pages, and its last child fragment is taken as
     * current, so a sheet added on top wins; first() or last() throws on an empty list.
     */
    private fun page(screen: BookingActivity) = screen.supportFragmentManager.fragments.first().childFragmentManager.fragments.last()

    /** Taps the enabled element labelled [label] on the booking screen's current page (a sheet too), once it shows. */
    private fun tapOnPage(screen: BookingActivity, label: String) = Program.waitFor {
        // A node matches when a text equals the label or its content descriptions contain it;
        // while climbing the parents, a disabled node's click is passed over and the search goes
        // on upward.
        Program.roots(page(screen).requireView()).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
        }?.let { node -> generateSequence(node) { it.parent }.firstNotNullOfOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick)?.action?.takeUnless { SemanticsProperties.Disabled in n.config } } }
    }.invoke()

    /** Types [text] into the text field of the booking screen's current page (a sheet too). */
    private fun typeOnPage(screen: BookingActivity, text: String) = Program.waitFor {
        // The page's first settable field gets the text once it exists.
        Program.roots(page(screen).requireView()).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.SetText)?.action }
    }.invoke(AnnotatedString(text))

    /** The booking screen's current page once it shows [text]. */
    private fun showPage(screen: BookingActivity, text: String) {
        // A lambda, so each use looks the page up anew rather than keeping the page present before
        // the wait.
        val page = { page(screen) }
        Program.waitFor { Program.textsOf(page().requireView()).takeIf { text in it } }
        // The fragment's class name heads the printed texts.
        println("== ${page().javaClass.simpleName}")
        Program.textsOf(page().requireView()).forEach { println("   $it") }
    }

    /**
     * Prints the activity's class name, then each of its texts indented.
     */
    private fun show(screen: android.app.Activity) {
        println("== ${screen.javaClass.simpleName}")
        Program.texts(screen).forEach { println("   $it") }
    }
}
