/*
 * A dialog fragment with no body of its own, built on BaseDialogFragment and bound to
 * NotificationPermissionViewModel.
 */
package com.belronex.passengerapp.presentation.screens.notificationpermissiondialog

import notificationpermission.BaseDialogFragment
import notificationpermission.NotificationPermissionViewModel

internal class BookingNotificationPermissionDialogFragment :
    BaseDialogFragment<NotificationPermissionViewModel>(NotificationPermissionViewModel::class.java)
