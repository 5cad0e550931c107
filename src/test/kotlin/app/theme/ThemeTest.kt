/*
 * Checks that AppTheme exposes resource values and that scaleLineHeight counters the font scale.
 * It captures values inside setContent and asserts on them once the composition settles.
 */
package app.theme

import androidx.activity.ComponentActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.belronex.unitedtaxis.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.RegisteredComponentActivity

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    /**
     * Outer rule, set up before the compose rule starts its activity.
     */
    @get:Rule(order = 0)
    val host = RegisteredComponentActivity()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun themeValuesComeFromResources() {
        var primary = Color.Unspecified
        var appPrimary = Color.Unspecified
        var padding = Dp.Unspecified
        rule.setContent {
            AppTheme {
                primary = MaterialTheme.colors.primary
                appPrimary = AppTheme.colors.primary
                padding = AppDimens.horizontalPadding
            }
        }
        // Waits for composition so the captured vars hold the themed values.
        rule.waitForIdle()
        val resources = rule.activity.resources
        assertEquals(Color(resources.getColor(R.color.primary, null)), primary)
        assertEquals(primary, appPrimary)
        // getDimension returns pixels, so dividing by the display density gives the dp the theme
        // should hold; 0.01 absorbs float rounding.
        assertEquals(resources.getDimension(R.dimen.horizontal_padding) / resources.displayMetrics.density, padding.value, 0.01f)
    }

    @Test
    fun scaledStyleKeepsItsSizeUnderTheFontScale() {
        var scaled: TextStyle? = null
        rule.setContent {
            // Font scale 2 with density 1, so only the scaling of sp is in play.
            CompositionLocalProvider(LocalDensity provides Density(1f, fontScale = 2f)) {
                scaled = TextStyle(fontSize = 16.sp, lineHeight = 24.sp).scaleLineHeight(currentComposer)
            }
        }
        rule.waitForIdle()
        // 16.sp divided by the font scale of 2 gives 8.sp, which renders at the original 16 once
        // scaled; the line height must stay at 24.sp.
        assertEquals(8.sp, scaled!!.fontSize)
        assertEquals(24.sp, scaled!!.lineHeight)
    }
}
