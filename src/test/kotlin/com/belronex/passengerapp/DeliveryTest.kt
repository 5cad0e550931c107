/*
 * Orders a delivery from the booking screen through its delivery chip and checks what the server
 * records. start registers the account, two addresses and two cards. orderFor signs in and fills
 * both address searches, then waits for the fare. It sets the date and time through the platform
 * pickers reached from the schedule sheet and returns the screen ready to confirm. One test swaps
 * the card through the payment methods activity and confirms; the other picks a late time that the
 * server refuses.
 */
package com.belronex.passengerapp

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.delivery.DeliveryOrderFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.PassengerServer
import testing.Program
import java.time.ZonedDateTime

/**
 * A delivery ordered from the pickup page's delivery chip: its pickup and delivery addresses (their searches), its
 * time (the date picker), the offer's fare, a card chosen among the account's, and the order, paid once authorised;
 * or the server's refusal of its time, shown in a dialog.
 */
@RunWith(AndroidJUnit4::class)
class DeliveryTest {
    private lateinit var server: PassengerServer
    private val phone = "+447700900060"
    private val account = PassengerServer.Account(phone, "secret", "Ada", "Lovelace")
    private lateinit var controller: ActivityController<BookingActivity>

    @Before
    fun start() {
        server = Program.startServer()
        Program.installBrowser()
        server.addAccount(account)
        server.addAddress("10 Market Square, Cambridge", 52.2053, 0.1192)
        server.addAddress("1 Station Road, Cambridge", 52.1943, 0.1371)
        // Two cards, with ids card-4242 and card-1881, so the test can choose the second.
        for (last4 in listOf("4242", "1881"))
            account.paymentMethods.add(JsonObject().apply { addProperty("id", "card-$last4"); addProperty("brand", "VISA"); addProperty("last4", last4) })
    }

    @After
    fun stop() = server.stop()

    /**
     * A substring match, so shows(screen, "1881") finds any text that contains the card's digits.
     */
    private fun shows(activity: Activity, text: String) = Program.texts(activity).any { text in it }

    /** Types [text] into the first text field on the screen. */
    private fun type(activity: Activity, text: String) = Program.waitFor {
        // Takes the first node that accepts text across all Compose roots, without a layout pass,
        // and invokes its SetText action once waitFor has it.
        Program.roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { SemanticsActions.SetText in it.config }?.config?.getOrNull(SemanticsActions.SetText)?.action
    }.invoke(AnnotatedString(text))

    /** Taps [label] on the sheet (a dialog fragment) the booking screen shows. */
    private fun FragmentActivity.tapOnSheet(label: String) = Program.waitFor {
        // The sheet is the last dialog fragment among the first top-level fragment's children, so
        // the most recently added one wins.
        val sheet = supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
        sheet?.dialog?.window?.decorView?.let(Program::roots)?.onEach { it.measureAndLayoutForTest() }
            ?.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            ?.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            ?.let { node -> generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action } }
    }.invoke()

    /** From the pickup page's chip to the order with both addresses, the offer's fare and the time [at] set. */
    private fun orderFor(at: ZonedDateTime): BookingActivity {
        val login = Program.follow(Program.launch())
        Program.signIn(login, phone, "secret")
        controller = Robolectric.buildActivity(BookingActivity::class.java, Program.next(login)).setup()
        val screen = controller.get()
        Program.tap(screen, "Delivery")
        Program.tap(screen, "Pickup")
        type(screen, "Market")
        Program.tap(screen, "10 Market Square, Cambridge")
        Program.tap(screen, "Delivery address")
        type(screen, "Station")
        Program.tap(screen, "1 Station Road, Cambridge")
        // The offer's fare follows the route: the standard vehicle's base and rate per kilometre.
        Program.waitFor { shows(screen, "Fixed fare £6.26").takeIf { it } }
        Program.tap(screen, "Schedule delivery")
        // Date and Time sit on the sheet opened by Schedule delivery, and each opens a platform
        // picker dialog.
        screen.tapOnSheet("Date")
        Program.waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }.run {
            // The platform picker counts months from 0 while monthValue runs from 1 to 12, so
            // March (3) is passed as 2.
            updateDate(at.year, at.monthValue - 1, at.dayOfMonth); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        screen.tapOnSheet("Time")
        Program.waitFor { ShadowDialog.getLatestDialog() as? TimePickerDialog }.run {
            updateTime(at.hour, at.minute); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // This label confirms the schedule took effect before the screen is returned.
        Program.waitFor { shows(screen, "Deliver now instead").takeIf { it } }
        return screen
    }

    /**
     * Entries without a type are left out, as are entries of any other type.
     */
    private fun deliveries() = account.history.map { it.asJsonObject }.filter { it.get("type")?.asString == "DELIVERY" }

    @Test
    fun aDeliveryIsOrderedWithTheChosenCardAndPaid() {
        // Seconds and nanoseconds are zeroed because the pickers set only hour and minute, and the
        // recorded pickup time is later compared by instant.
        val at = ZonedDateTime.now().plusDays(1).withHour(14).withMinute(30).withSecond(0).withNano(0)
        val screen = orderFor(at)
        // The payment row opens the account's payment methods, where another card is chosen.
        Program.tap(screen, "Fixed fare £6.26")
        val chooser = Program.waitFor { shadowOf(screen).nextStartedActivity }
        assertEquals(ManagePaymentMethodsFlowActivity::class.java.name, chooser.component?.className)
        // Built from the captured intent so the payment screen runs as the chooser that the
        // booking screen started.
        val payments = Robolectric.buildActivity(ManagePaymentMethodsFlowActivity::class.java, chooser).setup().get()
        Program.waitFor { Program.screen(payments); Program.texts(payments).firstOrNull { "VISA •••• 1881" in it } }
        Program.click(payments, "VISA •••• 1881")
        // The chosen card only shows on the booking screen after it pauses and resumes.
        controller.pause().resume()
        Program.waitFor { shows(screen, "1881").takeIf { it } }
        // The first text field on the order is the order id, sent as delivery.orderId.
        type(screen, "A-1042")
        Program.tap(screen, "Confirm delivery")
        Program.waitFor { deliveries().firstOrNull()?.takeIf { it.get("status").asString == "ACCEPTED" } }
        controller.pause().resume()
        // After acceptance and another resume, the screen is back on the pickup page.
        Program.waitFor { screen.supportFragmentManager.fragments.first().childFragmentManager.fragments.firstOrNull() as? PickupAddressFragment }
        val order = deliveries().single()
        assertEquals("card-1881", order.getAsJsonObject("payment").get("paymentMethodId").asString)
        assertEquals(at.toInstant(), ZonedDateTime.parse(order.get("pickupTime").asString).toInstant())
        assertEquals("A-1042", order.getAsJsonObject("delivery").get("orderId").asString)
        // The name is the account's first and last names joined by a space.
        assertEquals("Ada Lovelace", order.getAsJsonObject("delivery").get("name").asString)
        assertEquals(6.26, order.getAsJsonObject("pricing").get("totalPrice").asDouble, 0.001)
    }

    @Test
    fun aTimeTheServiceDoesNotDeliverAtShowsWhy() {
        // 23:15 lies outside the delivery hours that the server reports.
        val screen = orderFor(ZonedDateTime.now().plusDays(1).withHour(23).withMinute(15))
        Program.tap(screen, "Confirm delivery")
        // The pickers were the latest dialogs, so they are skipped until the server's dialog is
        // showing.
        val dialog = Program.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is DatePickerDialog && it !is TimePickerDialog } }
        assertEquals("Deliveries are made between 07:00 and 22:00.", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue(deliveries().isEmpty())
        // The order page stays open after the refusal.
        assertTrue(screen.supportFragmentManager.fragments.first().childFragmentManager.fragments.any { it is DeliveryOrderFragment })
    }
}
