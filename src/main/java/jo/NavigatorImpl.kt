/*
 * Carries out side-menu navigation by starting activities named as strings, mostly under the
 * SCREENS prefix, through start. The help entry opens what FaqUrlProvider.getVersion returns as a
 * URL through the delegated DefaultNavigator. The call entry opens the dialler with an empty
 * ACTION_DIAL intent.
 */
package jo

import android.content.Intent
import app.links.FaqUrlProvider
import app.navigation.DefaultNavigator
import provider.ActivityProvider

/**
 * Opens the side menu's screens from the current activity (by class name: the screens sit
 * outside this module's compile order) and hands URLs, e-mail and dismiss to DefaultNavigator.
 */
class NavigatorImpl(
    private val activityProvider: ActivityProvider,
    private val navigator: DefaultNavigator,
    private val faqUrlProvider: FaqUrlProvider,
) : Navigator, app.navigation.Navigator by navigator {

    /**
     * Uses the provider's activity when there is one. Otherwise it starts from the application
     * context, which Android only allows with FLAG_ACTIVITY_NEW_TASK because that context is not
     * an activity.
     */
    private fun start(intent: Intent) {
        val activity = activityProvider.getActivity()
        if (activity != null) activity.startActivity(intent)
        else activityProvider.context().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Joins SCREENS, a dot and the relative name into an explicit intent. If no activity of that
     * name exists, startActivity throws ActivityNotFoundException.
     */
    private fun open(className: String) {
        start(Intent().setClassName(activityProvider.context(), "$SCREENS.$className"))
    }

    override fun openTip() = open("tips.presentation.TipsActivity")

    override fun openPromoCodes() = open("coupon.presentation.ManageCouponsFlowActivity")

    override fun openCall() = start(Intent(Intent.ACTION_DIAL))

    override fun openHelp() = navigator.openUrl(faqUrlProvider.getVersion())

    override fun openMenuItem() = open("menu.about.presentation.AboutActivity")

    override fun openSupport() = open("favourites.presentation.ManageFavouritesFlowActivity")

    override fun openUserProfile() = open("profile.presentation.ProfileActivity")

    /**
     * This screen is named by its full class name rather than relative to SCREENS.
     */
    override fun openMyTrips() =
        start(Intent().setClassName(activityProvider.context(), "com.belronex.passengerapp.presentation.history.presentation.HistoryActivity"))

    override fun openPayments() = open("payments.presentation.ManagePaymentMethodsFlowActivity")

    override fun openFaq() = open("questions.presentation.QuestionsFlowActivity")

    private companion object {
        const val SCREENS = "com.belronex.passengerapp.presentation.screens"
    }
}
