/*
 * Declares profile-screen actions: showing states, closing, and showing booking or driver details.
 */
package app.profile.screen

import rm.BaseView

interface ProfileScreenNavigator : BaseView {
    fun showErrorState()
    fun showSuccessState()

    fun closeScreen()

    fun showBookingDetails()
    fun showDriverDetails()
}
