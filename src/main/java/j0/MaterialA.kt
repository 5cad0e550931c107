/*
 * Lets callers that hold an explicit Composer use Material's Text, Button, TextButton and
 * ButtonDefaults, and read the theme colours. Each bridge builds a @Composable lambda that calls
 * the library function. It then runs that lambda as a function of (Composer, Int) on the caller's
 * composer, with 0 as its changed flags, so the call joins the caller's composition. Colours and
 * text sizes arrive packed in a Long and are unpacked by the private color and textUnit helpers.
 * For each parameter, a bit of the defaults mask decides whether the passed value or the library's
 * default is used. The file-level suppressions let the code reach LocalColors and make the
 * unchecked casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package j0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

// Obfuscated androidx.compose.material names called by lowered code. Lowered code passes colours
// and text units as their packed Long, and a default mask whose set bits take the library's default.

// Colors.onPrimary (Colors.h, primary, is in ColorsB.kt)
fun Colors.e(): Color = onPrimary

/**
 * Gives callers the composition local through which the Material theme provides its Colors, so
 * they can consume the current theme colours through their composer.
 */
object j0_2 {
    // LocalColors (MaterialTheme.colors)
    val a_5: ProvidableCompositionLocal<Colors> get() = LocalColors
}

/**
 * Rebuilds a Color from its 64 packed bits; readColor in m0 packs one back with value.toLong(), so
 * the two round-trip without loss.
 */
private fun Long.color(): Color = Color(toULong())

// a packed TextUnit: its unit type in the high bits, the float value in the low 32 bits
private fun Long.textUnit(): TextUnit = TextUnit(Float.fromBits(toInt()), TextUnitType(this and 0xFF_0000_0000L))

object u6_2 {
    // Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    // textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style), lowered
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Bit n of the mask stands for parameter n, with text as bit 0. Example: defaults 0b110
        // sets bits 1 and 2, so modifier becomes Modifier and color becomes Color.Unspecified
        // whatever was passed. A null modifier or style is only accepted when its bit is set,
        // because the other branch uses !!.
        fun d(bit: Int) = defaults and (1 shl bit) != 0
        // The default style reads LocalTextStyle.current, so this lambda must run inside a
        // composition; that is why it is invoked on the caller's composer and not called directly.
        // Example of a packed size: a fontSize whose low 32 bits are 0x41800000 becomes a TextUnit
        // of value 16f, with its type taken from the masked high bits.
        val run: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (d(1)) Modifier else modifier!!,
                color = if (d(2)) Color.Unspecified else color.color(),
                fontSize = if (d(3)) TextUnit.Unspecified else fontSize.textUnit(),
                fontStyle = if (d(4)) null else fontStyle,
                fontWeight = if (d(5)) null else fontWeight,
                fontFamily = if (d(6)) null else fontFamily,
                letterSpacing = if (d(7)) TextUnit.Unspecified else letterSpacing.textUnit(),
                textDecoration = if (d(8)) null else textDecoration,
                textAlign = if (d(9)) null else textAlign,
                lineHeight = if (d(10)) TextUnit.Unspecified else lineHeight.textUnit(),
                overflow = if (d(11)) TextOverflow.Clip else when (overflow) {
                    // overflow arrives as an Int: 2 maps to Ellipsis, 3 to Visible, and any other
                    // value to Clip, which is also what a set bit 11 gives.
                    2 -> TextOverflow.Ellipsis
                    3 -> TextOverflow.Visible
                    else -> TextOverflow.Clip
                },
                softWrap = if (d(12)) true else softWrap,
                maxLines = if (d(13)) Int.MAX_VALUE else maxLines,
                minLines = if (d(14)) 1 else minLines,
                onTextLayout = if (d(15)) null else onTextLayout,
                style = if (d(16)) LocalTextStyle.current else style!!,
            )
        }
        (run as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

/**
 * Button and TextButton bridges, following the same mask and composer rules as the Text bridge
 * above.
 */
object b0_2 {
    // Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content), lowered
    fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
        elevation: ButtonElevation?, shape: Shape?, border: BorderStroke?, colors: ButtonColors?, contentPadding: PaddingValues?,
        content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Bit n selects the library default for parameter n, with onClick as bit 0;
        // interactionSource is passed through as given. A null modifier, shape, colors or
        // contentPadding is only accepted when its bit is set, since the other branch uses !!.
        fun d(bit: Int) = defaults and (1 shl bit) != 0
        // Button gives its content a RowScope, so the ComposableLambda is invoked with that
        // receiver, the current composer and 0 changed flags.
        val run: @Composable () -> Unit = {
            Button(
                onClick = onClick,
                modifier = if (d(1)) Modifier else modifier!!,
                enabled = if (d(2)) true else enabled,
                interactionSource = interactionSource,
                elevation = if (d(4)) ButtonDefaults.elevation() else elevation,
                shape = if (d(5)) MaterialTheme.shapes.small else shape!!,
                border = if (d(6)) null else border,
                colors = if (d(7)) ButtonDefaults.buttonColors() else colors!!,
                contentPadding = if (d(8)) ButtonDefaults.ContentPadding else contentPadding!!,
            ) { content.invoke(this, currentComposer, 0) }
        }
        (run as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    // TextButton(onClick, modifier, enabled, interactionSource, content) with the other arguments at their defaults, lowered
    fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
        content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) {
        // The mask is read as raw values here: 2 (bit 1) restores the default Modifier and 4 (bit
        // 2) forces enabled to true. Shape, colours, elevation and padding always take
        // TextButton's defaults.
        val run: @Composable () -> Unit = {
            TextButton(
                onClick = onClick,
                modifier = if (defaults and 2 != 0) Modifier else modifier!!,
                enabled = if (defaults and 4 != 0) true else enabled,
                interactionSource = interactionSource,
            ) { content.invoke(this, currentComposer, 0) }
        }
        (run as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

/**
 * ButtonDefaults factories that return their result, computed on the caller's composer.
 */
object z_2 {
    // ButtonDefaults.buttonColors(backgroundColor) with the other colours at their defaults, lowered
    fun a(backgroundColor: Long, composer: Composer, changed: Int, defaults: Int): ButtonColors {
        // Only backgroundColor is passed, unpacked from its Long; content and disabled colours
        // keep the ButtonDefaults defaults.
        val read: @Composable () -> ButtonColors = { ButtonDefaults.buttonColors(backgroundColor = backgroundColor.color()) }
        return (read as Function2<Composer, Int, ButtonColors>).invoke(composer, 0)
    }

    // ButtonDefaults.elevation(defaultElevation, pressedElevation, disabledElevation) in dp, lowered
    fun b(defaultElevation: Float, pressedElevation: Float, disabledElevation: Float, composer: Composer, defaults: Int): ButtonElevation {
        // Each Float is taken as dp, so 2f becomes 2.dp. The three are passed positionally to
        // elevation's defaultElevation, pressedElevation and disabledElevation.
        val read: @Composable () -> ButtonElevation = {
            ButtonDefaults.elevation(defaultElevation.dp, pressedElevation.dp, disabledElevation.dp)
        }
        return (read as Function2<Composer, Int, ButtonElevation>).invoke(composer, 0)
    }
}
