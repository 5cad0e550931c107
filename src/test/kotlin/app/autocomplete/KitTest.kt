/*
 * Renders two shared composables under AppTheme in a Robolectric-hosted ComponentActivity and
 * checks them through the Compose test rule's text lookups. The first test changes a Triple state
 * to move ScreenWithToolbar through its loading, error and data priorities while its toolbar stays
 * usable. The second swaps the LiveData model behind the primary button to enable it and then
 * disable it.
 */
package app.autocomplete

import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.lifecycle.MutableLiveData
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.ApplyButtonState
import search.TipScreenEvent
import testing.RegisteredComponentActivity
import toolbar.ActionItem

@RunWith(RobolectricTestRunner::class)
class KitTest {
    /**
     * Order 0 makes this the outer rule, so its setup runs before the compose rule starts its
     * ComponentActivity and its teardown runs after.
     */
    @get:Rule(order = 0)
    val host = RegisteredComponentActivity()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun screenWithToolbarShowsOneBodyStateUnderItsToolbar() {
        var saved = 0
        // Held in Compose state so each reassignment below recomposes the screen before the rule's
        // next node lookup.
        val state = mutableStateOf(Triple(true, true, true)) // loading, error, data
        rule.setContent {
            AppTheme {
                val (loading, error, data) = state.value
                ScreenWithToolbar(
                    isLoading = loading, hasData = data, error = error,
                    toolbar = TipScreenEvent(title = "Receipt", action = ActionItem("Save", true) { saved++ }),
                ) { Text("Body") }
            }
        }
        // Looked up from resources so the checks match whatever the error title string resolves
        // to.
        val errorTitle = rule.activity.getString(com.belronex.unitedtaxis.R.string.generic_error_title)
        rule.onNodeWithText("Receipt").assertExists()
        rule.onNodeWithText(errorTitle).assertDoesNotExist() // loading wins over error
        rule.onNodeWithText("Save").performClick()
        assertEquals(1, saved)

        state.value = Triple(false, true, true)
        rule.onNodeWithText(errorTitle).assertExists() // error wins over data
        rule.onNodeWithText("Body").assertDoesNotExist()

        state.value = Triple(false, false, true)
        rule.onNodeWithText("Body").assertExists()
    }

    @Test
    fun primaryButtonShowsItsModelCallsBackAndIsDisabledByIt() {
        var clicks = 0
        val model = MutableLiveData(ApplyButtonState(text = "Book now", onClick = { clicks++ }))
        rule.setContent { AppTheme { ObservedPrimaryButton(0, 1, currentComposer, null, model) } }

        rule.onNodeWithText("Book now").assertIsEnabled().performClick()
        assertEquals(1, clicks)

        model.value = ApplyButtonState(text = "Book now", isEnabled = false, onClick = { clicks++ })
        // A disabled button ignores the click, so the counter stays at 1 from the earlier tap.
        rule.onNodeWithText("Book now").assertIsNotEnabled().performClick()
        assertEquals(1, clicks)
    }
}
