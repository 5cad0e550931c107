/*
 * Holds composable lambdas that render fixed sample messages and a destination marker for
 * previews. Each sample builds a model with previewViewModel from a MessageContent and a Style,
 * then passes it to Message. The samples differ only in title, Style and icons. Only
 * DestinationScreen is public, and it takes its Modifier from the caller. The lambdas share no
 * state, so they can be invoked in any order.
 */
package app.autocomplete

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.map.MarkerTypeIcon as DestinationMarker
import app.map.models.LocationType
import app.messages.Style
import app.messages.content.MessageContent
import toolbar.NavigationIcon
import app.messages.previewViewModel
import com.belronex.unitedtaxis.R

object MessagePreviews {

    /**
     * Stacks the three RallaNor styles vertically with the same description text, so only the
     * title and style change between rows.
     */
    private val MessageSamples: @Composable () -> Unit = {
        Column {
            Message(
                model = previewViewModel(
                    content = MessageContent(
                        title = "Info",
                        description = "subtitle"
                    ),
                    stateHolder = Style.RallaNorInfo
                )
            )
            // Puts a 4 dp gap between rows; the same gap follows the second message, giving two
            // gaps for three messages.
            Spacer(modifier = Modifier.height(4.dp))
            Message(
                model = previewViewModel(
                    content = MessageContent(
                        title = "Warning",
                        description = "subtitle"
                    ),
                    stateHolder = Style.RallaNorWarning
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            Message(
                model = previewViewModel(
                    content = MessageContent(
                        title = "Error",
                        description = "subtitle"
                    ),
                    stateHolder = Style.RallaNorError
                )
            )
        }
    }

    /**
     * Pairs the Positive style with a clear end icon and no leading icon.
     */
    private val PositiveSample: @Composable () -> Unit = {
        Message(
            model = previewViewModel(
                content = MessageContent(
                    title = "title",
                    description = "subtitle",
                    endIcon = NavigationIcon(R.drawable.ic_clear)
                ),
                stateHolder = Style.Positive
            )
        )
    }

    /**
     * Uses the chevron end icon instead of clear, the only sample here that does.
     */
    private val WarningSample: @Composable () -> Unit = {
        Message(
            model = previewViewModel(
                content = MessageContent(
                    title = "title",
                    description = "subtitle",
                    endIcon = NavigationIcon(R.drawable.ic_chevron_right)
                ),
                stateHolder = Style.Warning
            )
        )
    }

    private val InfoSample: @Composable () -> Unit = {
        Message(
            model = previewViewModel(
                content = MessageContent(
                    title = "title",
                    description = "subtitle",
                    endIcon = NavigationIcon(R.drawable.ic_clear)
                ),
                stateHolder = Style.Info
            )
        )
    }

    /**
     * Sets both a leading gift icon and a clear end icon, making it the one sample that fills the
     * icon slot.
     */
    private val AlertSample: @Composable () -> Unit = {
        Message(
            model = previewViewModel(
                content = MessageContent(
                    title = "title",
                    description = "subtitle",
                    icon = NavigationIcon(R.drawable.ic_gift),
                    endIcon = NavigationIcon(R.drawable.ic_clear)
                ),
                stateHolder = Style.Alert
            )
        )
    }

    /**
     * Applies the caller's modifier to the Box around the marker, so sizing and placement come
     * from outside.
     */
    val DestinationScreen: @Composable (Modifier) -> Unit = { modifier ->
        Box(modifier = modifier) {
            // DestinationMarker is MarkerTypeIcon under an import alias, drawn here for the
            // DESTINATION location type.
            DestinationMarker(LocationType.DESTINATION)
        }
    }
}
