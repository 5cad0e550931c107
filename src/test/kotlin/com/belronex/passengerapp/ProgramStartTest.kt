/*
 * Checks where the app goes from its launcher. A signed-out launch opens sign-in; signing in leads
 * to onboarding for an account with empty names or to booking for a named one; and a wrong
 * password keeps sign-in open with an error. Each test starts a PassengerServer and adds only the
 * accounts it needs, and Program.next reads the intent that a screen started.
 */
package com.belronex.passengerapp

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import server.PassengerServer
import testing.Program

/** The program from its launcher: routing, and sign-in against the server stand-in. */
@RunWith(AndroidJUnit4::class)
class ProgramStartTest {
    private lateinit var server: PassengerServer

    @Before
    fun start() {
        server = Program.startServer()
        Program.installBrowser()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun signedOutLaunchOpensSignIn() {
        val login = Program.follow(Program.launch())
        assertTrue(login is LoginActivity)
        assertTrue(Program.texts(login).contains("Sign in to book your ride"))
    }

    @Test
    fun signInOfAnAccountWithoutANameGoesOnToOnboarding() {
        // Empty first and last names are what send this account to onboarding.
        server.addAccount(PassengerServer.Account("+447700900001", "secret", "", ""))
        val login = Program.follow(Program.launch())
        Program.signIn(login, "+447700900001", "secret")
        assertEquals(OnboardingActivity::class.java.name, Program.next(login).component!!.className)
    }

    @Test
    fun signedInLaunchWithANamedAccountOpensBooking() {
        server.addAccount(PassengerServer.Account("+447700900002", "secret", "Ada", "Lovelace"))
        val login = Program.follow(Program.launch())
        Program.signIn(login, "+447700900002", "secret")
        assertEquals(BookingActivity::class.java.name, Program.next(login).component!!.className)
        // A second launch after sign-in goes straight to booking, so the session outlives the
        // launch that created it.
        assertEquals(BookingActivity::class.java.name, Program.next(Program.launch()).component!!.className)
    }

    @Test
    fun aWrongPasswordShowsTheSignInError() {
        server.addAccount(PassengerServer.Account("+447700900003", "secret", "Ada", "Lovelace"))
        val login = Program.follow(Program.launch())
        Program.signIn(login, "+447700900003", "wrong")
        // The error is found by substring, since the shown text may hold more than this phrase.
        Program.waitFor { Program.texts(login).firstOrNull { "Wrong phone number or password" in it } }
    }
}
