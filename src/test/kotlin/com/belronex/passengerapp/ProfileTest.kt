/*
 * Tests the profile screen after a real sign-in. It covers editing the names and adding an e-mail,
 * where invalid input must leave Save disabled, and logging out or deleting the account, both of
 * which must open sign-in with the stored access token gone. open signs in, builds the profile
 * activity and waits for the account's full name. type and saveIs act on the Compose semantics of
 * the currently shown screen, and saved edits are checked on the account object held by the
 * server.
 */
package com.belronex.passengerapp

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import server.PassengerServer
import storage.PreferenceStore
import testing.Program

/** The profile's rows open their editors; the names and the e-mail are saved on the account, log out signs out. */
@RunWith(AndroidJUnit4::class)
class ProfileTest {
    private lateinit var server: PassengerServer
    private val account = PassengerServer.Account("+447700900040", "secret", "Ada", "Lovelace")
    private lateinit var profile: FragmentActivity

    @Before
    fun open() {
        server = Program.startServer()
        Program.installBrowser()
        server.addAccount(account)
        val login = Program.follow(Program.launch())
        Program.signIn(login, "+447700900040", "secret")
        Program.next(login)
        // Built directly after sign-in so the profile reads the signed-in session; the wait on the
        // full name shows that the account has loaded.
        profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        Program.waitFor { Program.texts(profile).firstOrNull { it == "Ada Lovelace" } }
    }

    @After
    fun stop() = server.stop()

    /** Types [texts] into the shown screen's text fields, in order, once they show. */
    private fun type(vararg texts: String) = Program.waitFor {
        // The fields are the nodes with SetText in semantics-tree order; waitFor retries until
        // there are at least as many fields as texts, and each text goes to the field at the same
        // position.
        Program.screen(profile)?.semanticsOwner?.getAllSemanticsNodes(true)?.filter { SemanticsActions.SetText in it.config }
            ?.takeIf { it.size >= texts.size }
    }.zip(texts).forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }

    /** Waits until the shown screen's Save button is [enabled] (or not). */
    private fun saveIs(enabled: Boolean) = Program.waitFor {
        // Matches the Save node only when the absence of Disabled agrees with enabled, so waitFor
        // blocks until Save reaches the wanted state.
        Program.screen(profile)?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull { n ->
            n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == "Save" } == true &&
                (SemanticsProperties.Disabled !in n.config) == enabled
        }
    }

    @Test
    fun editTheNameAnEmptyOneRefused() {
        Program.click(profile, "Ada Lovelace")
        saveIs(enabled = true) // the names are loaded
        // An empty first name must disable Save.
        type("", "Hopper")
        saveIs(enabled = false)
        type("Grace", "Hopper")
        Program.click(profile, "Save")
        Program.waitFor { Program.texts(profile).firstOrNull { it == "Grace Hopper" } }
        assertEquals("Grace" to "Hopper", account.firstName to account.lastName)
    }

    @Test
    fun addAnEmailAMalformedOneRefused() {
        Program.click(profile, "Add email")
        // An address with nothing after the @ must leave Save disabled.
        type("grace@")
        saveIs(enabled = false)
        type("grace@example.com")
        Program.click(profile, "Save")
        Program.waitFor { account.email.takeIf { it == "grace@example.com" } }
        Program.waitFor { Program.texts(profile).takeIf { "Add email" !in it && "grace@example.com" in it } } // back on the profile
    }

    /** Sign-in opens next, with the session cleared. */
    private fun assertSignedOut() {
        // Program.next returns the intent the profile started; its component must be the sign-in
        // screen.
        assertEquals(LoginActivity::class.java.name, Program.next(profile).component!!.className)
        // The preference store is read directly: a null ACCESS_TOKEN means the session token was
        // removed.
        assertNull(PreferenceStore(ApplicationProvider.getApplicationContext()).get("ACCESS_TOKEN"))
    }

    @Test
    fun logOutReturnsToSignInWithTheSessionCleared() {
        Program.click(profile, "Log out")
        assertSignedOut()
    }

    @Test
    fun deletingTheAccountOnceConfirmedSignsOut() {
        Program.tap(profile, "Delete account")
        // Account deletion asks for confirmation in an AlertDialog, and its positive button
        // confirms.
        Program.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertSignedOut()
    }
}
