/*
 * Drives the tip screen end to end under Robolectric. Each test gets a newly started
 * PassengerServer, gives an account its tip choices as JSON, signs in through the launcher and
 * login screens, and then builds TipsActivity directly. The first test clicks a currency amount
 * and Save, then polls the account held by the server until its tip is CURRENCY 5. The second
 * starts from a saved percentage that matches none of the choices. It opens that percentage
 * through the Other entry, types into the custom field through Compose semantics and checks what
 * the field keeps after each edit before saving.
 */
package com.belronex.passengerapp

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import server.PassengerServer
import testing.Program
import java.text.NumberFormat
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals

/** The default tip screen saves the tip chosen there to the account. */
@RunWith(AndroidJUnit4::class)
class TipsTest {
    private lateinit var server: PassengerServer

    @Before
    fun start() {
        // Each test builds a new server on Program.PORT, and the @After method stops it again.
        server = Program.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun choosingATipAndSavingStoresIt() {
        // AppAuth needs a browser to open the sign-in page, so one is registered before the
        // launcher starts.
        Program.installBrowser()
        val account = PassengerServer.Account("+447700900011", "secret", "Ada", "Lovelace")
        account.tipValues.addAll(JsonParser.parseString("""[{"type":"CURRENCY","amount":2},{"type":"CURRENCY","amount":5}]""").asJsonArray)
        server.addAccount(account)
        // follow opens whatever the launcher starts next, which here is the login screen that
        // signIn then completes.
        val login = Program.follow(Program.launch())
        Program.signIn(login, account.phone, "secret")
        // next only waits for and consumes the screen the login starts after sign-in; the test
        // builds TipsActivity itself instead.
        Program.next(login)
        val tips = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        // The label is formatted with the default locale, as the screen formats it; under
        // Locale.UK, for example, 5 formats as "£5.00".
        Program.click(tips, NumberFormat.getCurrencyInstance().format(5))
        Program.click(tips, "Save")
        // The server updates the account on its own threads, so the test polls. Comparing asDouble
        // lets an amount stored as 5 or as 5.0 both match.
        Program.waitFor { account.tip?.takeIf { it.get("type").asString == "CURRENCY" && it.get("amount").asDouble == 5.0 } }
    }

    @Test
    fun aCustomTipIsTypedAndSavedButNotOverTheMostATipMayBe() {
        Program.installBrowser()
        val account = PassengerServer.Account("+447700900012", "secret", "Ada", "Lovelace")
        account.tipValues.addAll(JsonParser.parseString("""[{"type":"CURRENCY","amount":2},{"type":"CURRENCY","amount":5}]""").asJsonArray)
        // A tip of PERCENTAGE 10 is not among the CURRENCY choices, so the screen has to show it
        // under Other.
        account.tip = JsonParser.parseString("""{"type":"PERCENTAGE","amount":10}""").asJsonObject
        server.addAccount(account)
        val login = Program.follow(Program.launch())
        Program.signIn(login, account.phone, "secret")
        Program.next(login)
        val tips = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        // The saved tip is none of the values: the Other entry shows it, as a percentage, and opens the custom tip.
        fun nodes() = Program.screen(tips)?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()
        Program.click(tips, "Other: 10%")
        // The field is looked up again on every call, because each edit recomposes the screen and
        // replaces its semantics nodes.
        fun field() = nodes().firstOrNull { SemanticsActions.SetText in it.config }
        fun type(text: String): String {
            // SetText replaces the field's whole text, as if the user had typed it. The read after
            // waitFor returns what the field actually kept once the main looper has run.
            field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            return Program.waitFor { field() }.config[SemanticsProperties.EditableText].text
        }
        // Typing waits until the field shows the saved "10%", which proves it opened with the
        // saved tip.
        Program.waitFor { field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it == "10%" } }
        // A digit typed before the % of the saved 10 % starts anew; 500 % is over the most a tip may be.
        assertEquals("5%", type("105%"))
        assertEquals("50%", type("50%"))
        // The rejected edit leaves the field at its previous "50%" rather than clamping or
        // clearing it.
        assertEquals("50%", type("500%"))
        // tap searches every Compose root in the window and climbs to an enabled clickable
        // ancestor of the label, whereas click looks only at the navigation host's screen.
        Program.tap(tips, "Save")
        Program.waitFor { account.tip?.takeIf { it.get("type").asString == "PERCENTAGE" && it.get("amount").asDouble == 50.0 } }
    }
}
