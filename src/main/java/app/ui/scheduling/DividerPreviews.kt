/*
 * Builds, through b_2.c, a shared content value whose lambda draws a ThinDivider padded by
 * R.dimen.padding_large; indicatorPreview uses it.
 */
package app.ui.scheduling

import app.autocomplete.ThinDivider
import androidx.compose.ui.a_2
import androidx.compose.ui.c
import b1.z_2
import com.belronex.unitedtaxis.R
import m0.i_2
import m0.t
import m0.w
import t0.a_2
import t0.b_2

val dividerPreviewContent: a_2 =
    b_2.c(
        1139845149,
        { composer: i_2, changed: Int ->
            if ((changed and 0xB) == 2 && composer.t()) {
                // Reached only when changed and 0xB equals 2 and composer.t() is true. For
                // example, changed = 2 masks to 2, but changed = 3 masks to 3 and goes straight to
                // the divider.
                composer.w()
            } else {
                // vertical padding only; horizontal padding keeps its default
                ThinDivider(
                    androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.ui.e_2.a_2.c,
                        0.0f,
                        z_2.x(R.dimen.padding_large, composer),
                        1,
                    ),
                    0L,
                    composer,
                    0,
                    2,
                )
            }
        },
        false,
    )
