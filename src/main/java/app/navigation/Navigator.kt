/*
 * Contract for opening links, sending email, leaving the screen and opening settings.
 */
package app.navigation

import mail.EmailAddress

interface Navigator {
    fun openUrl(url: String)
    fun openLink(url: String)
    fun sendEmail(email: EmailAddress)
    fun dismiss()
    fun navigateToSettings()
}
