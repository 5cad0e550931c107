package com.belronex.passengerapp

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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

/** The default tip screen saves the tip chosen there to the account. */
@RunWith(AndroidJUnit4::class)
class TipsTest {
    private lateinit var server: PassengerServer

    @Before
    fun start() {
        server = Program.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun choosingATipAndSavingStoresIt() {
        Program.installBrowser()
        val account = PassengerServer.Account("+447700900011", "secret", "Ada", "Lovelace")
        account.tipValues.addAll(JsonParser.parseString("""[{"type":"CURRENCY","amount":2},{"type":"CURRENCY","amount":5}]""").asJsonArray)
        server.addAccount(account)
        val login = Program.follow(Program.launch())
        Program.signIn(login, account.phone, "secret")
        Program.next(login)
        val tips = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        click(tips, NumberFormat.getCurrencyInstance().format(5))
        click(tips, "Save")
        Program.waitFor { account.tip?.takeIf { it.get("type").asString == "CURRENCY" && it.get("amount").asDouble == 5.0 } }
    }

    /** Taps the enabled element showing [text] on the tips screen, once it shows (laying out its lazy tip grid first). */
    private fun click(activity: TipsActivity, text: String) = Program.waitFor {
        val root = (activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull()?.view as? ViewGroup)
            ?.getChildAt(0) as? RootForTest
        root?.measureAndLayoutForTest()
        root?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                node.config.getOrNull(SemanticsProperties.Disabled) == null
        }?.config?.getOrNull(SemanticsActions.OnClick)?.action
    }.invoke()
}
