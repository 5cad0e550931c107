package app.messages.content

import toolbar.NavigationIcon

/** A message's title and description, with an optional leading icon and an optional end icon. */
data class MessageContent(
    val title: String,
    val description: String? = null,
    val icon: NavigationIcon? = null,
    val endIcon: NavigationIcon? = null,
)
