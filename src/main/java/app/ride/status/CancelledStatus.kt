/*
 * One shared cancelled status entry with the uppercase cancelled label, the cancelled color and
 * the cancelled text style. Its own modifier replaces StatusItem's default uniform padding.
 */
package app.ride.status

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.theme.Dimens

/**
 * The private constructor makes instance below the only object of this type.
 */
internal class CancelledStatus private constructor() :
    StatusItem(
        textProvider = CancelledStatusText,
        colorProvider = CancelledStatusColor,
        styleProvider = CancelledStatusStyle,
        modifier = e_2.s(
            Modifier.padding(horizontal = Dimens.statusPadding, vertical = Dimens.statusVerticalPadding),
            null,
            3,
        ),
    ) {

    companion object {
        val instance = CancelledStatus()
    }
}
