package app.messages

import app.messages.content.MessageContent
import search.PassengerBanner

/** The banner a preview shows: the given content in the given style. */
fun previewViewModel(content: MessageContent, stateHolder: Style): PassengerBanner =
    PassengerBanner(content = content, level = stateHolder)
