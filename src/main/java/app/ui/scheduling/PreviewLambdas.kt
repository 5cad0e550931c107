/*
 * Holds two content values made by b_2.c, both using the same gate on changed and composer.t().
 * One draws PreviewConfirmationScreen and the other ConfirmationScreen, each receiving the
 * composer and 0.
 */
package app.ui.scheduling

import app.paymentauth.ConfirmationScreen
import app.paymentauth.PreviewConfirmationScreen
import m0.i_2
import m0.t
import m0.w
import t0.a_2
import t0.b_2

val confirmationScreenLambda: a_2 = b_2.c(
    1228617325,
    { composer: i_2, changed: Int ->
        if ((changed and 0xB) == 2 && composer.t()) {
            composer.w()
        } else {
            PreviewConfirmationScreen(composer, 0)
        }
    },
    false,
)

val sheetPreviewContent: a_2 = b_2.c(
    -1123490633,
    { composer: i_2, changed: Int ->
        if ((changed and 0xB) == 2 && composer.t()) {
            composer.w()
        } else {
            ConfirmationScreen(composer, 0)
        }
    },
    false,
)
