package app.booking.navigation2

import navigators.BookingNavigator

// Adapts the non-suspending navigator call to a suspend function type.
fun NotificationsPermissionFunction(navigator: BookingNavigator): suspend () -> Unit =
    navigator::goToNotificationsPermissionPrompt
