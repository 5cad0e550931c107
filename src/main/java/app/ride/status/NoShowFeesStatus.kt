/*
 * One shared no-show fees status entry with the uppercase no-show label and the cancelled color
 * and text style. Its own modifier replaces StatusItem's uniform padding.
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
internal class NoShowFeesStatus private constructor() :
    StatusItem(
        textProvider = NoShowFeesStatusText,
        colorProvider = NoShowFeesStatusColor,
        styleProvider = NoShowFeesStatusStyle,
        modifier = e_2.s(
            Modifier.padding(horizontal = Dimens.statusPadding, vertical = Dimens.statusVerticalPadding),
            null,
            3,
        ),
    ) {

    companion object {
        val instance = NoShowFeesStatus()
    }
}
