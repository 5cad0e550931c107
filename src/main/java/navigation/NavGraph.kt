package navigation

/** The app's navigation graphs a screen can send the passenger to: HOME, the booking screen's pickup page. */
enum class NavGraph { HOME }
