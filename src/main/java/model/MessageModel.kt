package model

/**
 * A message a view model posts for its screen.
 */
open class MessageModel
