/*
 * Adapts the URL opener's openUrl to a one-string function value.
 */
package app.actions

import opener.UrlOpener

/** Wrapper for openUrl. */
class OpenUrlAction(private val receiver: UrlOpener) : (String) -> Unit {
    override fun invoke(url: String) = receiver.openUrl(url)
}
