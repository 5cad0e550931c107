/*
 * Drives the manage-favourites flow end to end against a local passenger server. Each test signs
 * in during setup, seeds favourites or addresses on the server's account, and builds the flow
 * activity. It then checks how the account's stored favourites changed. The helpers find the shown
 * fragment among the child fragments of the flow's first fragment. They wait until that fragment
 * is resumed before its view model is used, so no input reaches a sheet that is still starting.
 */
package com.belronex.passengerapp

import android.content.DialogInterface
import androidx.test.ext.junit.runners.AndroidJUnit4
import address.AddressItemSuggestionModel
import com.belronex.passengerapp.presentation.screens.favourites.editfavourite.EditFavouriteFragment
import com.belronex.passengerapp.presentation.screens.favourites.presentation.details.ConfirmFavouriteFragment
import com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress.EditFavouriteAddressFragment
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import server.PassengerServer
import testing.Program

/** The manage-favourites flow: a favourite's row opens its edit sheet, which renames and deletes it on the server. */
@RunWith(AndroidJUnit4::class)
class FavouritesTest {
    private lateinit var server: PassengerServer
    /**
     * The tests keep this same Account object after adding it to the server, and they read its
     * favourites list directly to see what the app saved.
     */
    private val account = PassengerServer.Account("+447700900010", "secret", "Ada", "Lovelace")

    @Before
    fun signIn() {
        // A new server per test, stopped in stop(), so accounts and favourites from one test never
        // carry into the next.
        server = Program.startServer()
        Program.installBrowser()
        server.addAccount(account)
        // Signs in through the login screen so that the activities the tests build directly start
        // with a session in place.
        val login = Program.follow(Program.launch())
        Program.signIn(login, "+447700900010", "secret")
        Program.next(login)
    }

    @After
    fun stop() = server.stop()

    /** Taps the row showing [name] and gives the edit sheet it opens. */
    private fun edit(flow: ManageFavouritesFlowActivity, name: String): EditFavouriteFragment {
        // The row is tapped first. The wait then looks for the edit sheet among the child
        // fragments of the flow's first fragment and returns it only once it is resumed.
        Program.click(flow, name)
        return Program.waitFor {
            flow.supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<EditFavouriteFragment>()
                .firstOrNull()?.takeIf { it.isResumed }
        }
    }

    @Test
    fun aFavouriteIsRenamedAndDeletedFromItsEditSheet() {
        // Seeded before the activity is built, so the first list load already holds the Gym row
        // that edit taps.
        account.favourites.add(JsonParser.parseString(
            """{"id":"fav-1","name":"Gym","type":"CUSTOM","address":{"id":"a1","description":"1 High Street, London","isPlusCode":false}}"""))
        val flow = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java).setup().get()
        val sheet = edit(flow, "Gym").viewModel
        // A name its validator refuses (over 30 characters) shows the error and disables Save.
        sheet.favouriteState.value.onTextChanged!!("x".repeat(31))
        // takeIf turns a still-enabled action into null, so the wait goes on until validation has
        // run and Save is disabled.
        Program.waitFor { sheet.uiState.value?.action?.takeIf { !it.isEnabled } }
        assertEquals("The name can have at most 30 characters", sheet.favouriteState.value.error)
        // A 12-character name is within the 30-character limit, so Save turns enabled again and is
        // clicked.
        sheet.favouriteState.value.onTextChanged!!("Gym and pool")
        Program.waitFor { sheet.uiState.value?.action?.takeIf { it.isEnabled } }!!.onClick()
        // The check reads the account's stored JSON as text, which contains the new name only once
        // the rename request has reached the server.
        Program.waitFor { account.favourites.toString().takeIf { "Gym and pool" in it } }

        // Back on the reloaded list, the renamed row opens its sheet again; Delete asks first, then removes it.
        val again = edit(flow, "Gym and pool").viewModel
        // Clicking nameFieldState here opens the delete confirmation, which is then picked up as
        // the latest AlertDialog shown.
        again.nameFieldState.value!!.onClick()
        val confirm = Program.waitFor { ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }
        // Checked before confirming: opening the dialog alone must not remove the favourite.
        assertFalse(account.favourites.isEmpty)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Program.waitFor { account.favourites.takeIf { it.isEmpty } }
    }

    /**
     * The same wait as in edit, made generic for steps whose fragment opens without a row tap.
     */
    private inline fun <reified F : androidx.fragment.app.Fragment> shown(flow: ManageFavouritesFlowActivity): F = Program.waitFor {
        flow.supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.takeIf { it.isResumed }
    }

    @Test
    fun homeIsAddedThroughTheAddressAndDetailsSteps() {
        // The server-side address that the search step finds for the typed text.
        server.addAddress("1 High Street, London", 51.5101, -0.1340)
        val flow = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java).setup().get()
        Program.click(flow, "Add home")
        val search = shown<EditFavouriteAddressFragment>(flow).editViewModel()
        // Typing part of the address into the input starts the search.
        search.inputState.value!!.onTextChanged!!(androidx.compose.ui.text.input.TextFieldValue("High Street"))
        // Only an AddressItemSuggestionModel result can be selected, so other kinds of first
        // result keep the wait going.
        Program.waitFor { search.searchResultsLiveData.value?.firstOrNull() as? AddressItemSuggestionModel }.cell.onSelect!!()
        shown<ConfirmFavouriteFragment>(flow)
        Program.click(flow, "Save")
        // Both the HOME type and the address must appear in the stored favourites for the add to
        // count.
        Program.waitFor { account.favourites.toString().takeIf { "HOME" in it && "1 High Street, London" in it } }
    }
}
