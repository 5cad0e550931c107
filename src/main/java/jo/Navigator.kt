/*
 * Declares one method per side-menu destination; NavigatorImpl starts the matching screen or URL
 * for each.
 */
package jo

/** The side menu's destinations, on top of the shared URL / e-mail / dismiss navigation. */
interface Navigator : app.navigation.Navigator {
    fun openTip()
    fun openPromoCodes()
    fun openCall()
    fun openHelp()
    fun openMenuItem()
    fun openSupport()
    fun openUserProfile()
    fun openMyTrips()
    fun openPayments()
    fun openFaq()
}
