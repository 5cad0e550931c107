/*
 * Walks a new account through onboarding against a local server, driving the Compose screens
 * through their semantics trees rather than through views. nodes idles the main looper, finds
 * every Compose root in the window, lays each one out and flattens its unmerged semantics tree.
 * type and click act on that list. toPaymentStep chains them across the names and e-mail steps,
 * waiting for each step's heading before acting. The tests end by checking the next activity's
 * class and the values the server account received.
 */
package com.belronex.passengerapp

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.PassengerServer
import testing.Program

/** A new account's onboarding: names, then e-mail, then the payment method, then the terms, then booking; names and e-mail are saved. */
@RunWith(AndroidJUnit4::class)
class OnboardingTest {
    private lateinit var server: PassengerServer

    @Before
    fun start() {
        server = Program.startServer()
        Program.installBrowser()
    }

    @After
    fun stop() = server.stop()

    /**
     * Depth-first flattening: the node itself, then each child's subtree in order.
     */
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)

    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Pending main-thread work runs first, so the tree reflects the latest state.
        shadowOf(Looper.getMainLooper()).idle()
        // Walks the view tree. A RootForTest is taken whole, other view groups are searched child
        // by child, and plain views contribute nothing.
        fun roots(v: View): List<RootForTest> = if (v is RootForTest) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        // Laid out first: a lazy list composes its rows when it is measured.
        return roots(activity.window.decorView).onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Pairs the editable fields, in tree order, with the given texts; zip drops whatever is left
     * over on the longer side. On the names step, for example, the first field gets Grace and the
     * second gets Hopper.
     */
    private fun type(activity: Activity, vararg texts: String) = nodes(activity).filter { SemanticsActions.SetText in it.config }
        .zip(texts).forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }

    /**
     * Picks the first enabled, clickable node whose own subtree holds a text equal to label, so a
     * button is matched by its inner label. A disabled button keeps the wait going until it turns
     * enabled.
     */
    private fun click(activity: Activity, label: String) = Program.waitFor {
        nodes(activity).firstOrNull { n -> SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config &&
            all(n).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true } }
    }.config[SemanticsActions.OnClick].action!!()

    /** Signs [account] in and goes through its names and e-mail steps to the payment-method step. */
    private fun toPaymentStep(account: PassengerServer.Account): Activity {
        // Added here rather than in setup, so each test can fill in the account, such as its
        // cards, before the server has it.
        server.addAccount(account)
        val login = Program.follow(Program.launch())
        Program.signIn(login, account.phone, "secret")
        // For these accounts with empty names, the screen the login leads to is the onboarding
        // activity.
        val onboarding = Program.follow(login)
        Program.waitFor { Program.texts(onboarding).firstOrNull { it == "What is your name?" } }
        type(onboarding, "Grace", "Hopper")
        click(onboarding, "Continue")
        Program.waitFor { Program.texts(onboarding).firstOrNull { it == "What is your e-mail address?" } }
        type(onboarding, "grace@example.com")
        click(onboarding, "Continue")
        Program.waitFor { Program.texts(onboarding).firstOrNull { it == "How would you like to pay?" } }
        return onboarding
    }

    private fun waitForTerms(onboarding: Activity) =
        Program.waitFor { Program.texts(onboarding).firstOrNull { it.startsWith("By continuing you accept the Terms and Conditions") } }

    @Test
    fun namesThenEmailThenPaymentSkippedThenTermsThenBooking() {
        // Empty first and last names and no e-mail. The final check reads the typed values back
        // from this object.
        val account = PassengerServer.Account("+447700900030", "secret", "", "")
        val onboarding = toPaymentStep(account)
        click(onboarding, "Skip")
        waitForTerms(onboarding)
        click(onboarding, "Continue")
        assertEquals(BookingActivity::class.java.name, Program.next(onboarding).component!!.className)
        // Read from the Account the server holds, so this shows the app sent the names and e-mail.
        assertEquals(listOf("Grace", "Hopper", "grace@example.com"), listOf(account.firstName, account.lastName, account.email))
    }

    /** The payment step offers the account's cards and Add card (the add-card flow); choosing a card goes on to the terms. */
    @Test
    fun paymentStepOffersTheCardsAndAddCard() {
        val account = PassengerServer.Account("+447700900031", "secret", "", "")
        account.paymentMethods.add(JsonParser.parseString("""{"id":"card-1","brand":"VISA","last4":"4242","expMonth":12,"expYear":2030}"""))
        val onboarding = toPaymentStep(account)
        // Only the started intent's class is checked. Onboarding keeps working afterwards, as the
        // next tap shows.
        click(onboarding, "Add card")
        assertEquals(AddCardFlowActivity::class.java.name, Program.next(onboarding).component!!.className)
        // The card's row label joins the brand and the last four digits.
        click(onboarding, "VISA •••• 4242")
        waitForTerms(onboarding)
    }
}
