/*
 * Carries out Navigator requests: URLs and email go to the opener objects, and the other actions
 * use whatever activity the ActivityProvider holds at call time, doing nothing when it is null.
 */
package app.navigation

import provider.ActivityProvider
import mail.EmailAddress
import opener.DefaultEmailOpener
import opener.DefaultUrlOpener
import opener.EmailOpener
import opener.UrlOpener

class DefaultNavigator(
    private val activityHolder: ActivityProvider,
    urlOpener: DefaultUrlOpener,
    emailOpener: DefaultEmailOpener,
) : Navigator {

    private val urlOpener: UrlOpener = urlOpener
    private val emailOpener: EmailOpener = emailOpener

    override fun openUrl(url: String) {
        urlOpener.openUrl(url)
    }

    /**
     * Uses the same opener call as openUrl, so the two behave identically.
     */
    override fun openLink(url: String) {
        urlOpener.openUrl(url)
    }

    override fun sendEmail(email: EmailAddress) {
        emailOpener.sendEmail(email)
    }

    override fun dismiss() {
        activityHolder.activity?.finish()
    }

    override fun navigateToSettings() {
        activityHolder.activity?.let {
            // Opens the system notification settings screen for this app, identified by the
            // activity's package name.
            it.startActivity(android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, it.packageName))
        }
    }
}
