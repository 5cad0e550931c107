/*
 * Draws Compose buttons. ActionableText is a text-only clickable. PrimaryButton,
 * PrimaryButtonStyled and ClickableModelButton choose theme colors and styles and pass them to
 * ButtonWithHaptics, which draws the button, can vibrate before model.onClick, and shows
 * ButtonLabels, or Divider while loading. ObservedPrimaryButton feeds PrimaryButton from a
 * LiveData. Every function except ObservedPrimaryButton packs three bits per argument into flags
 * and bypasses its body when that packed value passes a mask test. All eight end by storing, in
 * the scope from j.Z(), a lambda that calls them again.
 */
@file:Suppress("INVISIBLE_REFERENCE") // the inlined Layout below names ComposeUiNode, published only for inlining

package app.autocomplete

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import androidx.lifecycle.LiveData
import app.compat.MiscApiCompat
import app.models.ActionableTextModel
import app.models.SelectableButtonModel
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.ui.borderStroke
import search.ApplyButtonState
import androidx.compose.foundation.layout.b
import androidx.compose.ui.a
import androidx.compose.ui.a_2
import androidx.compose.ui.c
import b1.L
import b1.V
import f0.a
import d1.h
import j0.e
import j0.h
import k2.c
import l1.l
import m0.A
import m0.C
import m0.I
import m0.K
import m0.M
import m0.R
import m0.W
import m0.X
import m0.Z
import m0.a
import m0.c
import m0.d
import m0.d0
import m0.e
import m0.g0
import m0.j
import m0.p
import m0.r
import m0.read
import m0.readColor
import m0.s
import m0.t
import m0.w
import m0.z0
import s1.a_2
import s1.b_5
import s1.e_4
import s1.f_4
import s1.i
import y0.a_3
import y0.n

// Text button showing the model's text; a disabled model uses the theme's disabled text color.
fun ActionableText(modifier: androidx.compose.ui.e_2?, model: ActionableTextModel, color: Long, textStyle: z1.a0_2?, hasActionArrow: Boolean, controller: m0.i_2, changed: Int, defaultBits: Int) {
    var modifier = modifier
    var color = color
    var textStyle = textStyle
    var hasActionArrow = hasActionArrow
    // Bits recording which arguments changed since the last composition
    var flags = changed
    // Bit 0 of flags comes from changed. The slots are modifier 0xE, model 0x70, color 0x380,
    // textStyle 0x1C00 and hasActionArrow 0xE000. defaultBits uses 0x1, 0x2, 0x4, 0x8 and 0x10 for
    // the same arguments in the same order.
    val j = controller.p(-1757015663)
    val defaultModifier = defaultBits and 0x1
    // A defaulted modifier gets 6 in its slot. Otherwise, if changed leaves the slot at 0, the
    // slot is filled with 4 or 2 from the result of j.K(modifier).
    if (defaultModifier != 0) {
        flags = changed or 0x6
    } else if ((changed and 0xE) == 0) {
        flags = (if (j.K(modifier)) 4 else 2) or changed
    }

    if ((defaultBits and 0x2) != 0) {
        flags = flags or 0x30
    } else if ((changed and 0x70) == 0) {
        flags = flags or (if (j.K(model)) 32 else 16)
    }

    if ((changed and 0x380) == 0) {
        // The color slot gets 256 only when no default is requested and j.j(color) is true,
        // otherwise 128. The default bit is tested inside the condition because the real default
        // is computed later from the theme.
        flags = flags or (if ((defaultBits and 0x4) == 0 && j.j(color)) 256 else 128)
    }

    if ((changed and 0x1C00) == 0) {
        flags = flags or (if ((defaultBits and 0x8) == 0 && j.K(textStyle)) 2048 else 1024)
    }

    val defaultArrow = defaultBits and 0x10
    if (defaultArrow != 0) {
        flags = flags or 0x6000
    } else if ((changed and 0xE000) == 0) {
        flags = flags or (if (j.c(hasActionArrow)) 16384 else 8192)
    }

    // 9362 is 2+16+128+1024+8192, the low bit of each of the five slots. The 0xB6DB mask also
    // covers bit 0 and every slot's top bit. So the body is bypassed only when bit 0 is clear,
    // every slot has its low bit set and its top bit clear, and j.t() is true.
    if ((flags and 0xB6DB) == 9362 && j.t()) {
        j.w()
    } else {
        j.z0()
        // When bit 0 of changed is set and j.d0() is false, no defaults are computed; only the
        // slots of the theme-derived color and textStyle are cleared. Otherwise the branch below
        // fills every argument whose defaultBits bit is set.
        if ((changed and 1) != 0 && !j.d0()) {
            j.w()
            if ((defaultBits and 0x4) != 0) {
                flags = flags and 0x380.inv()
            }

            if ((defaultBits and 0x8) != 0) {
                flags = flags and 0x1C00.inv()
            }
        } else {
            if (defaultModifier != 0) {
                modifier = androidx.compose.ui.e_2.a_2.c
            }

            if ((defaultBits and 0x4) != 0) {
                j.e(-442445211)
                val materialColors = j.A(j0.j0_2.a_5) as j0.i0_2
                j.W(false)
                // The default color is h() of the colors read from j0.j0_2.a_5. Clearing the 0x380
                // slot means the flags forwarded later carry 0 for color, not the state computed
                // for the passed value.
                color = materialColors.h().value.toLong()
                flags = flags and 0x380.inv()
            }

            if ((defaultBits and 0x8) != 0) {
                j.e(71937340)
                AppTheme.typography
                j.W(false)
                // The default text style is AppTheme.buttonTypography.link.
                textStyle = AppTheme.buttonTypography.link
                flags = flags and 0x1C00.inv()
            }

            if (defaultArrow != 0) {
                hasActionArrow = false
            }
        }

        j.X()
        // The click handler and the enabled value come straight from the model. Because modifier
        // is the second argument here, flags shl 3 and 0x70 moves its slot from 0xE to 0x70.
        j0.b0_2.b(model.onClick, modifier, model.isEnabled, null, t0.b_2.b(j, 1687175412, { _: z.k1_2, composer: m0.i_2, contentChanged: Int ->
            if ((contentChanged and 0x51) == 16 && composer.t()) {
                composer.w()
            } else {
                // hasActionArrow only decides whether k2.i_2.c or null goes into the text call. It
                // does not change the text or the click.
                val decoration = if (hasActionArrow) k2.i_2.c else null
                composer.e(-991133839)
                val textColor: Long
                if (model.isEnabled) {
                    textColor = color
                } else {
                    composer.e(41216666)
                    val appColors = composer.A(LocalAppColors) as AppColors
                    composer.I()
                    textColor = composer.readColor { appColors.disabledText }
                }
                composer.I()
                // flags shl 9 and 0x380000 moves the textStyle slot from 0x1C00 to 0x380000 for
                // the text call; for example, 2048 shl 9 = 1048576.
                j0.u6_2.b(model.text, null, textColor, 0L, null, null, null, 0L, decoration, null, 0L, 0, false, 0, 0, null,
                    textStyle, composer, 0, flags shl 9 and 0x380000, 65274)
            }
        }), j, (flags shl 3 and 0x70) or 0x30000000, 504)
    }

    // When j.Z() returns a scope, scope.d gets a lambda that calls ActionableText again. It passes
    // the current locals (which now hold any filled defaults), the same defaultBits, and changed
    // with bit 0 set, run through b1.f_2.F0.
    val scope = j.Z()
    if (scope != null) {
        scope.d = { composer: m0.i_2, _: Int ->
            ActionableText(modifier, model, color, textStyle, hasActionArrow, composer, b1.f_2.F0(changed or 1), defaultBits)
        }
    }
}

/**
 * Draws a button from an ApplyButtonState when model.isVisible. By use, the arguments do the
 * following: color colors the labels and the loading Divider; style and textStyle become the title
 * and subtitle styles; enabled picks the label casing in ButtonLabels; textColor is the border
 * color; enableHaptics adds a vibration before model.onClick.
 */
fun ButtonWithHaptics(modifier: androidx.compose.ui.e_2?, model: ApplyButtonState, colors: j0.y_2, color: Long, style: z1.a0_2?, textStyle: z1.a0_2?, enabled: Boolean, isOutlined: Boolean, textColor: Long, enableHaptics: Boolean, controller: m0.i_2, changed: Int, defaultBits: Int) {
    var modifier = modifier
    var textStyle = textStyle
    var isOutlined = isOutlined
    var textColor = textColor
    var enableHaptics = enableHaptics
    var flags = changed
    // There are ten three-bit slots: modifier 0xE, model 0x70, colors 0x380, color 0x1C00, style
    // 0xE000, textStyle 0x70000, enabled 0x380000, isOutlined 0x1C00000, textColor 0xE000000 and
    // enableHaptics 0x70000000. defaultBits 0x1 through 0x200 follow the same order.
    val j = controller.p(-55896007)
    val defaultModifier = defaultBits and 0x1
    if (defaultModifier != 0) {
        flags = changed or 0x6
    } else if ((changed and 0xE) == 0) {
        flags = (if (j.K(modifier)) 4 else 2) or changed
    }
    if ((defaultBits and 0x2) != 0) {
        flags = flags or 0x30
    } else if ((changed and 0x70) == 0) {
        flags = flags or (if (j.K(model)) 32 else 16)
    }
    if ((defaultBits and 0x4) != 0) {
        flags = flags or 0x180
    } else if ((changed and 0x380) == 0) {
        flags = flags or (if (j.K(colors)) 256 else 128)
    }
    if ((defaultBits and 0x8) != 0) {
        flags = flags or 0xC00
    } else if ((changed and 0x1C00) == 0) {
        flags = flags or (if (j.j(color)) 2048 else 1024)
    }
    if ((defaultBits and 0x10) != 0) {
        flags = flags or 0x6000
    } else if ((changed and 0xE000) == 0) {
        flags = flags or (if (j.K(style)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        flags = flags or (if ((defaultBits and 0x20) == 0 && j.K(textStyle)) 131072 else 65536)
    }
    if ((defaultBits and 0x40) != 0) {
        flags = flags or 0x180000
    } else if ((changed and 0x380000) == 0) {
        flags = flags or (if (j.c(enabled)) 1048576 else 524288)
    }
    val defaultOutlined = defaultBits and 0x80
    if (defaultOutlined != 0) {
        flags = flags or 0xC00000
    } else if ((changed and 0x1C00000) == 0) {
        flags = flags or (if (j.c(isOutlined)) 8388608 else 4194304)
    }
    if ((changed and 0xE000000) == 0) {
        flags = flags or (if ((defaultBits and 0x100) == 0 && j.j(textColor)) 67108864 else 33554432)
    }
    val defaultHaptics = defaultBits and 0x200
    if (defaultHaptics != 0) {
        flags = flags or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        flags = flags or (if (j.c(enableHaptics)) 536870912 else 268435456)
    }
    // 306783378 is 0x12492492, the sum of the ten slot low bits 2, 16, 128, up to 268435456. The
    // body is bypassed only when every slot shows that bit with its top bit clear, bit 0 is clear,
    // and j.t() is true.
    if ((flags and 0x5B6DB6DB) == 306783378 && j.t()) {
        j.w()
    } else {
        j.z0()
        val companion = androidx.compose.ui.e_2.a_2.c
        // On this path only the textStyle and textColor slots are cleared. modifier, isOutlined
        // and enableHaptics keep the values passed in.
        if ((changed and 1) != 0 && !j.d0()) {
            j.w()
            if ((defaultBits and 0x20) != 0) {
                flags = flags and 0x70000.inv()
            }

            if ((defaultBits and 0x100) != 0) {
                flags = flags and 0xE000000.inv()
            }
        } else {
            if (defaultModifier != 0) {
                modifier = companion
            }

            if ((defaultBits and 0x20) != 0) {
                j.e(71937340)
                AppTheme.typography
                j.W(false)
                // The default textStyle is AppTheme.typography.caption, and the default textColor
                // below is h() of the j0.j0_2.a_5 colors. isOutlined and enableHaptics default to
                // false.
                textStyle = AppTheme.typography.caption
                flags = flags and 0x70000.inv()
            }

            if (defaultOutlined != 0) {
                isOutlined = false
            }

            if ((defaultBits and 0x100) != 0) {
                j.e(-442445211)
                val materialColors = j.A(j0.j0_2.a_5) as j0.i0_2
                j.W(false)
                textColor = materialColors.h().value.toLong()
                flags = flags and 0xE000000.inv()
            }

            if (defaultHaptics != 0) {
                enableHaptics = false
            }
        }

        j.X()
        // onClick captures this Context to look up the vibrator.
        val context = j.A(androidx.compose.ui.platform.s0_2.b_5) as Context
        // An invisible model draws nothing, but the lambda at the end is still stored.
        if (model.isVisible) {
            // modifier must be non-null here unless defaultBits has 0x1 set; otherwise !! throws.
            // The added height comes from AppDimens.buttonHeight.
            val buttonModifier = modifier!!.a(androidx.compose.foundation.layout.e_2.b(companion, 0.0f, j.read { AppDimens.buttonHeight }.value, 1))
            // The enabled value passed to the button is false whenever model.isLoading is true,
            // whatever model.isEnabled says.
            val isEnabled = model.isEnabled && !model.isLoading
            val elevation = j0.z_2.b(0f, 0f, 0f, j, 24)
            val shape = f0.g_2.a(6)
            // Only outlined buttons get a border, with width 1 and color textColor. For a filled
            // button, textColor has no effect.
            val border = if (isOutlined) borderStroke(1, textColor) else null
            // When enableHaptics is on, the vibration starts first and model.onClick runs after
            // it, in the same click.
            val onClick = {
                if (enableHaptics) {
                    // Short vibration before the click is handled
                    val sdk = Build.VERSION.SDK_INT
                    // From API 31 the vibrator is the VibratorManager's defaultVibrator. Earlier
                    // versions use the plain vibrator service.
                    val vibrator: Vibrator? = if (sdk >= 31) {
                        (context.getSystemService("vibrator_manager") as VibratorManager).defaultVibrator
                    } else {
                        context.getSystemService("vibrator") as Vibrator
                    }

                    // Any vibration in progress is cancelled before the new one starts.
                    vibrator!!.cancel()
                    if (sdk >= 26) {
                        // API 26 and up play a waveform that MiscApiCompat builds from the array
                        // 200, 200, 400, 400. Older versions fall back to a single 50 ms
                        // vibration.
                        vibrator.vibrate(MiscApiCompat.createWaveformVibration(longArrayOf(200L, 200L, 400L, 400L)))
                    } else {
                        vibrator.vibrate(50L)
                    }
                }

                model.onClick()
            }

            // flags shl 15 and 0x1C00000 moves the colors slot from 0x380 to 0x1C00000, the slot
            // of colors as the eighth argument of this call.
            j0.b0_2.a(onClick, buttonModifier, isEnabled, null, elevation, shape, border, colors, null, t0.b_2.b(j, -2045897404, { _: z.k1_2, composer: m0.i_2, contentChanged: Int ->
                if ((contentChanged and 0x51) == 16 && composer.t()) {
                    composer.w()
                } else {
                    // The content switches on model.isLoading through u.b_2.a. Its lambda receives
                    // the loading flag and shows Divider in place of the labels while that flag is
                    // true.
                    u.b_2.a(model.isLoading, null, null, null, "", null, t0.b_2.b(composer, 1060749793, { _: Any?, isLoading: Boolean, labelComposer: m0.i_2, _: Int ->
                        if (isLoading) {
                            Divider(color, labelComposer, 0)
                        } else {
                            // The roles shift here: style becomes the title style, textStyle the
                            // subtitle style, and enabled the casing switch that ButtonLabels
                            // calls isOutlined.
                            ButtonLabels(model, color, style, textStyle, enabled, labelComposer, 0)
                        }
                    }), composer, 1597440, 46)
                }
            }), j, (flags shl 15 and 0x1C00000) or 0x30000000, 264)
        }
    }

    // The lambda passes all ten arguments back, including any defaults filled above, with bit 0 of
    // changed set.
    val scope = j.Z()
    if (scope != null) {
        scope.d = { composer: m0.i_2, _: Int ->
            ButtonWithHaptics(modifier, model, colors, color, style, textStyle, enabled, isOutlined, textColor, enableHaptics, composer, b1.f_2.F0(changed or 1), defaultBits)
        }
    }
}

/**
 * Shows a PrimaryButton for the LiveData's current value, read through l1.c_2.l. A null value
 * shows nothing. A non-null value of any other type than ApplyButtonState makes the cast throw
 * ClassCastException.
 */
fun ObservedPrimaryButton(changed: Int, defaultBits: Int, controller: m0.i_2, modifier: androidx.compose.ui.e_2?, liveData: LiveData<*>) {
    var modifier = modifier
    val j = controller.p(2073110517)
    if ((defaultBits and 0x1) != 0) {
        modifier = androidx.compose.ui.e_2.a_2.c
    }

    val value = l1.c_2.l(liveData, j).value as ApplyButtonState?
    if (value != null) {
        // defaultBits 60 is 0x4|0x8|0x10|0x20, so the null, null, false, false passed here are
        // replaced by PrimaryButton's defaults. Only the modifier slot of changed (0xE) is
        // forwarded.
        PrimaryButton(modifier, value, null, null, false, false, j, changed and 0xE, 60)
    }

    val scope = j.Z()
    if (scope != null) {
        scope.d = { composer: m0.i_2, _: Int ->
            ObservedPrimaryButton(b1.f_2.F0(changed or 1), defaultBits, composer, modifier, liveData)
        }
    }
}

/**
 * Draws a filled button. Its background comes from h() and its label color from e() of the
 * j0.j0_2.a_5 colors. color and textStyle become the title and subtitle styles, and enabled
 * becomes the casing switch. isOutlined reaches ButtonWithHaptics as enableHaptics, and the border
 * stays off.
 */
fun PrimaryButton(modifier: androidx.compose.ui.e_2?, model: ApplyButtonState, color: z1.a0_2?, textStyle: z1.a0_2?, enabled: Boolean, isOutlined: Boolean, controller: m0.i_2, changed: Int, defaultBits: Int) {
    var modifier = modifier
    var color = color
    var textStyle = textStyle
    var enabled = enabled
    var isOutlined = isOutlined
    var flags = changed
    // The slots are modifier 0xE, model 0x70, color 0x380, textStyle 0x1C00, enabled 0xE000 and
    // isOutlined 0x70000.
    val j = controller.p(-2027947154)
    val defaultModifier = defaultBits and 0x1
    if (defaultModifier != 0) {
        flags = changed or 0x6
    } else if ((changed and 0xE) == 0) {
        flags = (if (j.K(modifier)) 4 else 2) or changed
    }
    if ((defaultBits and 0x2) != 0) {
        flags = flags or 0x30
    } else if ((changed and 0x70) == 0) {
        flags = flags or (if (j.K(model)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        flags = flags or (if ((defaultBits and 0x4) == 0 && j.K(color)) 256 else 128)
    }
    if ((changed and 0x1C00) == 0) {
        flags = flags or (if ((defaultBits and 0x8) == 0 && j.K(textStyle)) 2048 else 1024)
    }
    val defaultEnabled = defaultBits and 0x10
    if (defaultEnabled != 0) {
        flags = flags or 0x6000
    } else if ((changed and 0xE000) == 0) {
        flags = flags or (if (j.c(enabled)) 16384 else 8192)
    }
    val defaultOutlined = defaultBits and 0x20
    if (defaultOutlined != 0) {
        flags = flags or 0x30000
    } else if ((changed and 0x70000) == 0) {
        flags = flags or (if (j.c(isOutlined)) 131072 else 65536)
    }

    // 74898 is 2+16+128+1024+8192+65536, the low bits of the six slots.
    if ((flags and 0x5B6DB) == 74898 && j.t()) {
        j.w()
    } else {
        j.z0()
        if ((changed and 1) != 0 && !j.d0()) {
            j.w()
            if ((defaultBits and 0x4) != 0) {
                flags = flags and 0x380.inv()
            }

            if ((defaultBits and 0x8) != 0) {
                flags = flags and 0x1C00.inv()
            }
        } else {
            if (defaultModifier != 0) {
                modifier = androidx.compose.ui.e_2.a_2.c
            }

            if ((defaultBits and 0x4) != 0) {
                j.e(71937340)
                AppTheme.typography
                j.W(false)
                // The defaults are buttonTypography.button for color and typography.caption for
                // textStyle. enabled and isOutlined fall back to false.
                color = AppTheme.buttonTypography.button
                flags = flags and 0x380.inv()
            }

            if ((defaultBits and 0x8) != 0) {
                j.e(71937340)
                AppTheme.typography
                j.W(false)
                textStyle = AppTheme.typography.caption
                flags = flags and 0x1C00.inv()
            }

            if (defaultEnabled != 0) {
                enabled = false
            }

            if (defaultOutlined != 0) {
                isOutlined = false
            }
        }

        j.X()
        j.e(-442445211)
        val colorsLocal = j0.j0_2.a_5
        val materialColors = j.A(colorsLocal) as j0.i0_2
        j.W(false)
        val buttonColors = j0.z_2.a(materialColors.h().value.toLong(), j, 0, 14)
        j.e(-442445211)
        val contentColors = j.A(colorsLocal) as j0.i0_2
        j.W(false)
        val contentColor = contentColors.e().value.toLong()
        val shifted = flags shl 6
        // Each slot moves to the matching ButtonWithHaptics slot. shl 6 takes color 0x380,
        // textStyle 0x1C00 and enabled 0xE000 to 0xE000, 0x70000 and 0x380000. shl 12 takes
        // isOutlined 0x70000 to enableHaptics 0x70000000. defaultBits 384 (0x80|0x100) turns the
        // false and 0L into isOutlined false and the theme textColor.
        ButtonWithHaptics(modifier, model, buttonColors, contentColor, color, textStyle, enabled, false, 0L, isOutlined, j,
            (flags and 0xE) or (flags and 0x70) or (shifted and 0xE000) or (shifted and 0x70000) or (shifted and 0x380000) or (flags shl 12 and 0x70000000), 384)
    }

    val scope = j.Z()
    if (scope != null) {
        scope.d = { composer: m0.i_2, _: Int ->
            PrimaryButton(modifier, model, color, textStyle, enabled, isOutlined, composer, b1.f_2.F0(changed or 1), defaultBits)
        }
    }
}

/**
 * Draws a button from caller-chosen colors. The button colors are built from color, and textStyle
 * (a Long) colors the labels. backgroundColor is the border color, and the border is always on.
 * style and subtitleStyle set the title and subtitle styles, isOutlined picks the label casing,
 * and haptics stay off.
 */
fun PrimaryButtonStyled(modifier: androidx.compose.ui.e_2?, model: ApplyButtonState, color: Long, textStyle: Long, backgroundColor: Long, style: z1.a0_2?, subtitleStyle: z1.a0_2?, isOutlined: Boolean, controller: m0.i_2, changed: Int, defaultBits: Int) {
    var modifier = modifier
    var color = color
    var textStyle = textStyle
    var backgroundColor = backgroundColor
    var style = style
    var subtitleStyle = subtitleStyle
    var isOutlined = isOutlined
    var flags = changed
    // The slots are modifier 0xE, model 0x70, color 0x380, textStyle 0x1C00, backgroundColor
    // 0xE000, style 0x70000, subtitleStyle 0x380000 and isOutlined 0x1C00000.
    val j = controller.p(-707751637)
    val defaultModifier = defaultBits and 0x1
    if (defaultModifier != 0) {
        flags = changed or 0x6
    } else if ((changed and 0xE) == 0) {
        flags = (if (j.K(modifier)) 4 else 2) or changed
    }

    if ((defaultBits and 0x2) != 0) {
        flags = flags or 0x30
    } else if ((changed and 0x70) == 0) {
        flags = flags or (if (j.K(model)) 32 else 16)
    }

    val defaultColor = defaultBits and 0x4
    if (defaultColor != 0) {
        flags = flags or 0x180
    } else if ((changed and 0x380) == 0) {
        flags = flags or (if (j.j(color)) 256 else 128)
    }

    if ((changed and 0x1C00) == 0) {
        flags = flags or (if ((defaultBits and 0x8) == 0 && j.j(textStyle)) 2048 else 1024)
    }

    if ((changed and 0xE000) == 0) {
        flags = flags or (if ((defaultBits and 0x10) == 0 && j.j(backgroundColor)) 16384 else 8192)
    }

    if ((changed and 0x70000) == 0) {
        flags = flags or (if ((defaultBits and 0x20) == 0 && j.K(style)) 131072 else 65536)
    }

    if ((changed and 0x380000) == 0) {
        flags = flags or (if ((defaultBits and 0x40) == 0 && j.K(subtitleStyle)) 1048576 else 524288)
    }

    val defaultOutlined = defaultBits and 0x80
    if (defaultOutlined != 0) {
        flags = flags or 0xC00000
    } else if ((changed and 0x1C00000) == 0) {
        flags = flags or (if (j.c(isOutlined)) 8388608 else 4194304)
    }

    // 4793490 (0x492492) is the sum of the eight slot low bits.
    if ((flags and 0x16DB6DB) == 4793490 && j.t()) {
        j.w()
    } else {
        j.z0()
        if ((changed and 1) != 0 && !j.d0()) {
            j.w()
            if ((defaultBits and 0x8) != 0) {
                flags = flags and 0x1C00.inv()
            }

            if ((defaultBits and 0x10) != 0) {
                flags = flags and 0xE000.inv()
            }

            if ((defaultBits and 0x20) != 0) {
                flags = flags and 0x70000.inv()
            }

            if ((defaultBits and 0x40) != 0) {
                flags = flags and 0x380000.inv()
            }
        } else {
            if (defaultModifier != 0) {
                modifier = androidx.compose.ui.e_2.a_2.c
            }

            if (defaultColor != 0) {
                // The default color is d1.t_2.h. The defaults for textStyle and backgroundColor
                // below are both h() of the j0.j0_2.a_5 colors.
                color = d1.t_2.h
            }

            if ((defaultBits and 0x8) != 0) {
                j.e(-442445211)
                val materialColors = j.A(j0.j0_2.a_5) as j0.i0_2
                j.W(false)
                textStyle = materialColors.h().value.toLong()
                flags = flags and 0x1C00.inv()
            }

            if ((defaultBits and 0x10) != 0) {
                j.e(-442445211)
                val materialColors = j.A(j0.j0_2.a_5) as j0.i0_2
                j.W(false)
                backgroundColor = materialColors.h().value.toLong()
                flags = flags and 0xE000.inv()
            }

            if ((defaultBits and 0x20) != 0) {
                j.e(71937340)
                AppTheme.typography
                j.W(false)
                style = AppTheme.buttonTypography.button
                flags = flags and 0x70000.inv()
            }

            if ((defaultBits and 0x40) != 0) {
                j.e(71937340)
                AppTheme.typography
                j.W(false)
                subtitleStyle = AppTheme.typography.caption
                flags = flags and 0x380000.inv()
            }

            if (defaultOutlined != 0) {
                isOutlined = false
            }
        }

        j.X()
        // Because color is the first argument of j0.z_2.a, flags shr 6 and 0xE moves its slot from
        // 0x380 to 0xE.
        val buttonColors = j0.z_2.a(color, j, flags shr 6 and 0xE, 14)
        val shifted = flags shr 3
        // 0xC00000 sets a fixed value in the isOutlined slot for the literal true. 0x1C00 keeps
        // textStyle's slot as the color slot. shr 3 takes style, subtitleStyle and isOutlined to
        // 0xE000, 0x70000 and 0x380000. shl 12 takes backgroundColor 0xE000 to textColor
        // 0xE000000. defaultBits 512 (0x200) turns the false for enableHaptics into its default,
        // also false.
        ButtonWithHaptics(modifier, model, buttonColors, textStyle, style, subtitleStyle, isOutlined, true, backgroundColor, false, j,
            (flags and 0xE) or 0xC00000 or (flags and 0x70) or (flags and 0x1C00) or (shifted and 0xE000) or (shifted and 0x70000) or (shifted and 0x380000) or (flags shl 12 and 0xE000000), 512)
    }

    val scope = j.Z()
    if (scope != null) {
        scope.d = { composer: m0.i_2, _: Int ->
            PrimaryButtonStyled(modifier, model, color, textStyle, backgroundColor, style, subtitleStyle, isOutlined, composer, b1.f_2.F0(changed or 1), defaultBits)
        }
    }
}

/**
 * Draws one option of a selection. The selected and unselected states read different background
 * and content colors from LocalAppColors. Only the unselected state gets a border in
 * appColors.border. A click calls model.onSelect(model.value).
 */
fun <T> ClickableModelButton(modifier: androidx.compose.ui.e_2?, model: SelectableButtonModel<T>, controller: m0.i_2, changed: Int, defaultBits: Int) {
    var modifier = modifier
    var flags = changed
    val j = controller.p(-712725523)
    val defaultModifier = defaultBits and 0x1
    if (defaultModifier != 0) {
        flags = changed or 0x6
    } else if ((changed and 0xE) == 0) {
        flags = (if (j.K(modifier)) 4 else 2) or changed
    }

    if ((defaultBits and 0x2) != 0) {
        flags = flags or 0x30
    } else if ((changed and 0x70) == 0) {
        flags = flags or (if (j.K(model)) 32 else 16)
    }

    // 18 is 2+16: the body is bypassed only when both slots show their low bit with the top bit
    // clear, bit 0 is clear, and j.t() is true.
    if ((flags and 0x5B) == 18 && j.t()) {
        j.w()
    } else {
        // This function has no bit-0 branch, so a defaulted modifier is replaced every time the
        // body runs.
        if (defaultModifier != 0) {
            modifier = androidx.compose.ui.e_2.a_2.c
        }

        val selected = model.isSelected
        val background: Long
        if (selected) {
            // Each branch opens its own j.e number around the nested j.e(41216666)/j.W(false)
            // pair. The j.W(false) after the if/else matches that number, so any edit must keep
            // this nesting.
            j.e(574596381)
            j.e(41216666)
            val appColors = j.A(LocalAppColors) as AppColors
            j.W(false)
            background = j.readColor { appColors.selectedBackground }
        } else {
            j.e(574596417)
            j.e(41216666)
            val appColors = j.A(LocalAppColors) as AppColors
            j.W(false)
            background = j.readColor { appColors.unselectedBackground }
        }

        j.W(false)
        val contentColor: Long
        if (selected) {
            j.e(574596507)
            j.e(41216666)
            val appColors = j.A(LocalAppColors) as AppColors
            j.W(false)
            contentColor = j.readColor { appColors.selectedContent }
        } else {
            j.e(574596550)
            j.e(41216666)
            val appColors = j.A(LocalAppColors) as AppColors
            j.W(false)
            contentColor = j.readColor { appColors.unselectedContent }
        }

        j.W(false)
        // A new ApplyButtonState is built on every pass. It carries the label and a click that
        // forwards model.value to model.onSelect.
        val buttonModel = ApplyButtonState(model.label, onClick = {
            model.onSelect(model.value)
        })
        val buttonColors = j0.z_2.a(background, j, 0, 14)
        j.e(41216666)
        val appColors = j.A(LocalAppColors) as AppColors
        j.W(false)
        val borderColor = j.readColor { appColors.border }
        j.e(71937340)
        AppTheme.typography
        j.W(false)
        // contentColor colors the label and caption is the title style. false keeps W0 casing, and
        // !selected turns the border on in borderColor. 0x180000 fixes the enabled slot.
        // defaultBits 544 (0x200|0x20) sets the subtitle style to caption and haptics to false.
        ButtonWithHaptics(modifier, buttonModel, buttonColors, contentColor, AppTheme.buttonTypography.caption, null, false, !selected, borderColor, false, j, (flags and 0xE) or 0x180000, 544)
    }

    val scope = j.Z()
    if (scope != null) {
        scope.d = { composer: m0.i_2, _: Int ->
            ClickableModelButton(modifier, model, composer, b1.f_2.F0(changed or 1), defaultBits)
        }
    }
}

// Column with the title and, when present, the subtitle.
fun ButtonLabels(model: ApplyButtonState, color: Long, textStyle: z1.a0_2?, subtitleStyle: z1.a0_2?, isOutlined: Boolean, controller: m0.i_2, changed: Int) {
    // The slots are model 0xE, color 0x70, textStyle 0x380, subtitleStyle 0x1C00 and isOutlined
    // 0xE000. There is no defaultBits, so every argument is used as given.
    val j = controller.p(-707861188)
    var flags = if ((changed and 0xE) == 0) {
        (if (j.K(model)) 4 else 2) or changed
    } else {
        changed
    }

    if ((changed and 0x70) == 0) {
        flags = flags or (if (j.j(color)) 32 else 16)
    }

    if ((changed and 0x380) == 0) {
        flags = flags or (if (j.K(textStyle)) 256 else 128)
    }

    if ((changed and 0x1C00) == 0) {
        flags = flags or (if (j.K(subtitleStyle)) 2048 else 1024)
    }

    if ((changed and 0xE000) == 0) {
        flags = flags or (if (j.c(isOutlined)) 16384 else 8192)
    }

    // 9362 is again the sum of the five slot low bits, tested under the 0xB6DB mask.
    if ((flags and 0xB6DB) == 9362 && j.t()) {
        j.w()
    } else {
        val alignment = y0.a_2.a_3.n
        j.e(-483455358)
        val companion = androidx.compose.ui.e_2.a_2.c
        val measurePolicy = z.o_2.a(z.b_2.c, alignment, j)
        j.e(-1323940314)
        val compositeKeyHash = b1.z_2.L(j)
        val localMap = j.R()
        val factory = s1.e_2.a_2.b_5
        val content = q1.r_2.c(companion)
        // b1.z_2.V() is called when j.a is not an m0.d_2. Then the steps run in a fixed order:
        // j.s(); j.r(factory) or j.C() depending on j.M; the two y0 calls; the hash check; and the
        // content.
        if (j.a !is m0.d_2<*>) {
            b1.z_2.V()
        }

        j.s()
        if (j.M) {
            j.r(factory)
        } else {
            j.C()
        }

        a1.o_2.y0(j, measurePolicy, s1.e_2.a_2.f_4)
        a1.o_2.y0(j, localMap, s1.e_2.a_2.e_4)
        val setKeyHash = s1.e_2.a_2.i
        // The hash from b1.z_2.L(j) is passed on only when j.M is true or j.g0() differs from it.
        if (j.M || j.g0() != compositeKeyHash) {
            androidx.fragment.app.y0_2.j(compositeKeyHash, j, compositeKeyHash, setKeyHash)
        }

        androidx.fragment.app.y0_2.k(0, content, m0.w2_2<s1.e_2>(j), j, 2058660585)
        // Outlined labels use uppercase(), which ignores the device locale. Other labels go
        // through a1.o_2.W0.
        val title: String = if (isOutlined) {
            model.text.uppercase()
        } else {
            a1.o_2.W0(model.text)
        }

        // textFlags moves the color slot from 0x70 to 0x380, the third-argument slot of the text
        // call. For the style slot, the title uses flags shl 12 (0x380 to 0x380000) and the
        // subtitle uses flags shl 9 (0x1C00 to 0x380000).
        val textFlags = flags shl 3 and 0x380
        j0.u6_2.b(title, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, j, textFlags, flags shl 12 and 0x380000, 65530)
        j.e(1601178737)
        val subtitle = model.subtitle
        // A null subtitle adds nothing. An empty string is still laid out as a second text in the
        // same color.
        if (subtitle != null) {
            val subtitleText: String = if (isOutlined) {
                subtitle.uppercase()
            } else {
                a1.o_2.W0(subtitle)
            }

            j0.u6_2.b(subtitleText, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, j, textFlags, flags shl 9 and 0x380000, 65530)
        }

        // Both texts are emitted between the layout setup above and these two closing calls.
        androidx.fragment.app.o_2.p(j, false, false, true, false)
        j.W(false)
    }

    val scope = j.Z()
    if (scope != null) {
        scope.d = { composer: m0.i_2, _: Int ->
            ButtonLabels(model, color, textStyle, subtitleStyle, isOutlined, composer, b1.f_2.F0(changed or 1))
        }
    }
}

/**
 * ButtonWithHaptics shows this in place of the labels while the model is loading. It draws a
 * DividerLine in the given color.
 */
fun Divider(color: Long, controller: m0.i_2, changed: Int) {
    val j = controller.p(-1419276832)
    val flags = if ((changed and 0xE) == 0) {
        (if (j.j(color)) 4 else 2) or changed
    } else {
        changed
    }

    // 0xB covers bit 0 and the low and top bits of the color slot. 2 means only the low bit is
    // set.
    if ((flags and 0xB) == 2 && j.t()) {
        j.w()
    } else {
        // (flags and 0xE) forwards the color slot, and 0x30 fixes the slot of the literal 10.
        // defaultBits 12 sets 0x4 and 0x8, the bits for the third and fourth arguments.
        DividerLine(color, 10, 0, 0.0f, j, (flags and 0xE) or 0x30, 12)
    }

    // The stored lambda passes only color, with bit 0 of changed set.
    val scope = j.Z()
    if (scope != null) {
        scope.d = { composer: m0.i_2, _: Int ->
            Divider(color, composer, b1.f_2.F0(changed or 1))
        }
    }
}
