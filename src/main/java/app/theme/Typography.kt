/*
 * Sets up the app's Compose text styling: an extension that rebuilds a text style's font size
 * while composing, a font family, and three scales of text styles. scaleLineHeight reads a value
 * through the composer it is given and divides the style's current size by that value. It then
 * returns a copy of the style carrying the new font size. baseTextStyle binds four Inter font
 * resources to four weight constants, wraps the list in r_2 and passes that to w6_2. lightStyles,
 * semiboldStyles and boldStyles use the same sizes, from 88 down to 11, and mostly the same letter
 * spacing and line heights, differing mainly in the weight constant, which matches one of those
 * four fonts. In lightStyles only the display styles and headlineLarge use b0_2.y and the rest use
 * b0_2.X; in the other two sets bodyLarge has no line height, and boldStyles alone gives
 * titleLarge a letter spacing.
 */
package app.theme

import a1.BookingStateHolder

import androidx.compose.ui.platform.k1_2

import com.belronex.unitedtaxis.R

import e2.D1
import e2.X
import e2.Z
import e2.b0_2
import e2.r_2
import e2.y

import j0.w6_2

import l2.k0

import m0.I
import m0.A
import m0.e
import m0.i_2

import z1.a
import z1.a0_2
import z1.b

/**
 * Returns a copy of this style whose font size is divided by the current font scale,
 * so the text keeps its size regardless of the system font scaling.
 */
public fun a0_2.scaleLineHeight(
    composer: i_2,
): a0_2 {
    // This call and composer.I() below each run once on the single path through the body, so an
    // early return added in between would skip composer.I() and leave the pair unmatched.
    composer.e(-320581462)
    // The value stored under k1_2.e_4 is read through composer.A and cast to l2.c_2, and a value
    // of any other type makes the cast throw ClassCastException; k0() on it supplies the divisor
    // used on the next line, so the result follows whatever that value holds at the time of
    // composition.
    val screenDensity = (composer.A(k1_2.e_4) as l2.c_2).k0()
    // this.a.b is taken from the receiver, passed through l2.m_2.c and divided by the divisor; for
    // example a value of 17 with a divisor of 1.5 gives about 11.33, while a divisor of 1 leaves
    // it at 17.
    val textSize = l2.m_2.c(this.a.b) / screenDensity
    // Only fontSize is passed to copy, built by androidx.room.m_2.U0 from textSize and the fixed
    // Long; line height, letter spacing and weight are not recomputed, so a titleSmall style from
    // the scales below keeps its line height of 25 while its size drops from 17 to about 11.33.
    val scaledStyle = this.copy(
        fontSize = androidx.room.m_2.U0(textSize, 4294967296L),
    )
    // Runs only after scaledStyle has been fully built, so the copy exists before the closing
    // composer call and the return.
    composer.I()
    return scaledStyle
}

/**
 * Typography that uses the Inter font family across the app.
 */
public val baseTextStyle: w6_2 = w6_2(
    r_2(
        listOf(
            BookingStateHolder.i(R.font.inter_light, b0_2.y),
            BookingStateHolder.i(R.font.inter_regular, b0_2.X),
            BookingStateHolder.i(R.font.inter_semibold, b0_2.Z),
            BookingStateHolder.i(R.font.inter_bold, b0_2.D1),
        ),
    ),
)

/**
 * Creates a set of text styles representing a typographic scale with the
 * "Light" font weight for the display and headline sizes and the normal
 * weight for the remaining styles.
 */
public val lightStyles: TextStyles = TextStyles(
    displayLarge = a0_2(
        fontSize = androidx.room.m_2.r0(88),
        fontWeight = b0_2.y,
        letterSpacing = androidx.room.m_2.q0(-0.03),
        lineHeight = androidx.room.m_2.q0(106.50),
    ),
    displayMedium = a0_2(
        fontSize = androidx.room.m_2.r0(60),
        fontWeight = b0_2.y,
        letterSpacing = androidx.room.m_2.q0(-0.02),
        lineHeight = androidx.room.m_2.q0(72.61),
    ),
    displaySmall = a0_2(
        fontSize = androidx.room.m_2.r0(44),
        fontWeight = b0_2.y,
        letterSpacing = androidx.room.m_2.q0(-0.01),
        lineHeight = androidx.room.m_2.q0(53.25),
    ),
    headlineLarge = a0_2(
        fontSize = androidx.room.m_2.r0(32),
        fontWeight = b0_2.y,
        letterSpacing = androidx.room.m_2.q0(-0.01),
        lineHeight = androidx.room.m_2.q0(38.73),
    ),
    headlineMedium = a0_2(
        fontSize = androidx.room.m_2.r0(28),
        fontWeight = b0_2.X,
        letterSpacing = androidx.room.m_2.q0(-0.02),
        lineHeight = androidx.room.m_2.r0(36),
    ),
    titleLarge = a0_2(
        fontSize = androidx.room.m_2.r0(26),
        fontWeight = b0_2.X,
        lineHeight = androidx.room.m_2.r0(34),
    ),
    titleMedium = a0_2(
        fontSize = androidx.room.m_2.r0(22),
        fontWeight = b0_2.X,
        letterSpacing = androidx.room.m_2.q0(-0.01),
        lineHeight = androidx.room.m_2.r0(28),
    ),
    titleSmall = a0_2(
        fontSize = androidx.room.m_2.r0(17),
        fontWeight = b0_2.X,
        letterSpacing = androidx.room.m_2.q0(-0.05),
        lineHeight = androidx.room.m_2.r0(25),
    ),
    bodyLarge = a0_2(
        fontSize = androidx.room.m_2.r0(17),
        fontWeight = b0_2.X,
        letterSpacing = androidx.room.m_2.r0(1),
        lineHeight = androidx.room.m_2.q0(20.57),
    ),
    bodyMedium = a0_2(
        fontSize = androidx.room.m_2.r0(15),
        fontWeight = b0_2.X,
        lineHeight = androidx.room.m_2.r0(21),
    ),
    labelLarge = a0_2(
        fontSize = androidx.room.m_2.r0(15),
        fontWeight = b0_2.X,
        letterSpacing = androidx.room.m_2.q0(-0.01),
        lineHeight = androidx.room.m_2.r0(24),
    ),
    bodySmall = a0_2(
        fontSize = androidx.room.m_2.r0(13),
        fontWeight = b0_2.X,
        letterSpacing = androidx.room.m_2.q0(0.08),
        lineHeight = androidx.room.m_2.r0(19),
    ),
    labelSmall = a0_2(
        fontSize = androidx.room.m_2.r0(11),
        fontWeight = b0_2.X,
        letterSpacing = androidx.room.m_2.q0(-0.05),
        lineHeight = androidx.room.m_2.q0(13.31),
    ),
)

/**
 * Creates a set of text styles representing a typographic scale for
 * the "SemiBold" font weight.
 */
public val semiboldStyles: TextStyles = TextStyles(
    displayLarge = a0_2(
        fontSize = androidx.room.m_2.r0(88),
        fontWeight = b0_2.Z,
        letterSpacing = androidx.room.m_2.q0(-0.03),
        lineHeight = androidx.room.m_2.q0(106.50),
    ),
    displayMedium = a0_2(
        fontSize = androidx.room.m_2.r0(60),
        fontWeight = b0_2.Z,
        letterSpacing = androidx.room.m_2.q0(-0.02),
        lineHeight = androidx.room.m_2.q0(72.61),
    ),
    displaySmall = a0_2(
        fontSize = androidx.room.m_2.r0(44),
        fontWeight = b0_2.Z,
        letterSpacing = androidx.room.m_2.q0(-0.01),
        lineHeight = androidx.room.m_2.q0(53.25),
    ),
    headlineLarge = a0_2(
        fontSize = androidx.room.m_2.r0(32),
        fontWeight = b0_2.Z,
        letterSpacing = androidx.room.m_2.q0(-0.01),
        lineHeight = androidx.room.m_2.q0(38.73),
    ),
    headlineMedium = a0_2(
        fontSize = androidx.room.m_2.r0(28),
        fontWeight = b0_2.Z,
        letterSpacing = androidx.room.m_2.q0(-0.02),
        lineHeight = androidx.room.m_2.r0(36),
    ),
    titleLarge = a0_2(
        fontSize = androidx.room.m_2.r0(26),
        fontWeight = b0_2.Z,
        lineHeight = androidx.room.m_2.r0(34),
    ),
    titleMedium = a0_2(
        fontSize = androidx.room.m_2.r0(22),
        fontWeight = b0_2.Z,
        letterSpacing = androidx.room.m_2.q0(-0.01),
        lineHeight = androidx.room.m_2.r0(28),
    ),
    titleSmall = a0_2(
        fontSize = androidx.room.m_2.r0(17),
        fontWeight = b0_2.Z,
        letterSpacing = androidx.room.m_2.q0(-0.05),
        lineHeight = androidx.room.m_2.r0(25),
    ),
    bodyLarge = a0_2(
        fontSize = androidx.room.m_2.r0(17),
        fontWeight = b0_2.Z,
        letterSpacing = androidx.room.m_2.r0(1),
    ),
    bodyMedium = a0_2(
        fontSize = androidx.room.m_2.r0(15),
        fontWeight = b0_2.Z,
        lineHeight = androidx.room.m_2.r0(21),
    ),
    labelLarge = a0_2(
        fontSize = androidx.room.m_2.r0(15),
        fontWeight = b0_2.Z,
        letterSpacing = androidx.room.m_2.q0(-0.01),
        lineHeight = androidx.room.m_2.r0(24),
    ),
    bodySmall = a0_2(
        fontSize = androidx.room.m_2.r0(13),
        fontWeight = b0_2.Z,
        letterSpacing = androidx.room.m_2.q0(0.08),
        lineHeight = androidx.room.m_2.r0(19),
    ),
    labelSmall = a0_2(
        fontSize = androidx.room.m_2.r0(11),
        fontWeight = b0_2.Z,
        letterSpacing = androidx.room.m_2.q0(-0.05),
        lineHeight = androidx.room.m_2.q0(13.31),
    ),
)

/**
 * Creates a set of text styles representing a typographic scale for
 * the "Bold" font weight.
 */
public val boldStyles: TextStyles = TextStyles(
    displayLarge = a0_2(
        fontSize = androidx.room.m_2.r0(88),
        fontWeight = b0_2.D1,
        letterSpacing = androidx.room.m_2.q0(-0.03),
        lineHeight = androidx.room.m_2.q0(106.50),
    ),
    displayMedium = a0_2(
        fontSize = androidx.room.m_2.r0(60),
        fontWeight = b0_2.D1,
        letterSpacing = androidx.room.m_2.q0(-0.02),
        lineHeight = androidx.room.m_2.q0(72.61),
    ),
    displaySmall = a0_2(
        fontSize = androidx.room.m_2.r0(44),
        fontWeight = b0_2.D1,
        letterSpacing = androidx.room.m_2.q0(-0.01),
        lineHeight = androidx.room.m_2.q0(53.25),
    ),
    headlineLarge = a0_2(
        fontSize = androidx.room.m_2.r0(32),
        fontWeight = b0_2.D1,
        letterSpacing = androidx.room.m_2.q0(-0.01),
        lineHeight = androidx.room.m_2.q0(38.73),
    ),
    headlineMedium = a0_2(
        fontSize = androidx.room.m_2.r0(28),
        fontWeight = b0_2.D1,
        letterSpacing = androidx.room.m_2.q0(-0.02),
        lineHeight = androidx.room.m_2.r0(36),
    ),
    titleLarge = a0_2(
        fontSize = androidx.room.m_2.r0(26),
        fontWeight = b0_2.D1,
        letterSpacing = androidx.room.m_2.q0(-0.01),
        lineHeight = androidx.room.m_2.r0(34),
    ),
    titleMedium = a0_2(
        fontSize = androidx.room.m_2.r0(22),
        fontWeight = b0_2.D1,
        letterSpacing = androidx.room.m_2.q0(-0.01),
        lineHeight = androidx.room.m_2.r0(28),
    ),
    titleSmall = a0_2(
        fontSize = androidx.room.m_2.r0(17),
        fontWeight = b0_2.D1,
        letterSpacing = androidx.room.m_2.q0(-0.05),
        lineHeight = androidx.room.m_2.r0(25),
    ),
    bodyLarge = a0_2(
        fontSize = androidx.room.m_2.r0(17),
        fontWeight = b0_2.D1,
        letterSpacing = androidx.room.m_2.r0(1),
    ),
    bodyMedium = a0_2(
        fontSize = androidx.room.m_2.r0(15),
        fontWeight = b0_2.D1,
        lineHeight = androidx.room.m_2.r0(21),
    ),
    labelLarge = a0_2(
        fontSize = androidx.room.m_2.r0(15),
        fontWeight = b0_2.D1,
        letterSpacing = androidx.room.m_2.q0(-0.01),
        lineHeight = androidx.room.m_2.r0(24),
    ),
    bodySmall = a0_2(
        fontSize = androidx.room.m_2.r0(13),
        fontWeight = b0_2.D1,
        letterSpacing = androidx.room.m_2.q0(0.08),
        lineHeight = androidx.room.m_2.r0(19),
    ),
    labelSmall = a0_2(
        fontSize = androidx.room.m_2.r0(11),
        fontWeight = b0_2.D1,
        letterSpacing = androidx.room.m_2.q0(-0.05),
        lineHeight = androidx.room.m_2.q0(13.31),
    ),
)
