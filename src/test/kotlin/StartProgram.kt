import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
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
            server.addAccount(PassengerServer.Account(phone, password, System.getProperty("firstName", ""), System.getProperty("lastName", "")))
            Program.installBrowser()
            val screen = Program.follow(Program.launch()).also { show(it) }
            Program.signIn(screen, phone, password)
            val next = Program.follow(screen).also { show(it) }
            if (next is BookingActivity) {
                // The booking screen's menu button opens the side menu; print its items.
                Program.tap(next, "Menu")
                Program.waitFor { next.menuViewModel.loading.value?.takeIf { it } }
                println("== Menu")
                Program.texts(next, nested = false).forEach { println("   $it") }
            }
        } finally {
            server.stop()
        }
    }

    private fun show(screen: android.app.Activity) {
        println("== ${screen.javaClass.simpleName}")
        Program.texts(screen).forEach { println("   $it") }
    }
}
