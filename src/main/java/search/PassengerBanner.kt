package search

import app.messages.Style
import app.messages.content.MessageContent

/** A message banner for the passenger: what it says and how it looks. */
data class PassengerBanner(
    val content: MessageContent,
    val level: Style,
)
