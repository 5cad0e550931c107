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
        Program.click(tips, NumberFormat.getCurrencyInstance().format(5))
        Program.click(tips, "Save")
        Program.waitFor { account.tip?.takeIf { it.get("type").asString == "CURRENCY" && it.get("amount").asDouble == 5.0 } }
    }
}
