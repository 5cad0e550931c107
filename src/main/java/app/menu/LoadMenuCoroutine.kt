/*
 * Loads the menu by fetching the user profile, passing false as its only argument.
 */
package app.menu

internal suspend fun MenuViewModel.loadMenu() {
    fetchUserProfile(false)
}
