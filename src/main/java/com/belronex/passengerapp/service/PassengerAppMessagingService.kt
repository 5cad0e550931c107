/*
 * Turns incoming Firebase Cloud Messaging messages into NotificationData and passes it to
 * SendNotificationUseCase, and triggers a device update when the messaging token changes. A
 * notification is only built when the message has a collapse key; otherwise null is passed on. The
 * two use cases are injected by Hilt through the generated base class.
 */
package com.belronex.passengerapp.service

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belronex.unitedtaxis.R
import dagger.hilt.android.AndroidEntryPoint
import device.UpdateDeviceUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.NotificationData
import notification.SendNotificationUseCase

@AndroidEntryPoint
class PassengerAppMessagingService : Hilt_PassengerAppMessagingService() {

    @Inject
    lateinit var sendNotificationUseCase: SendNotificationUseCase

    @Inject
    lateinit var updateDeviceUseCase: UpdateDeviceUseCase

    @SuppressLint("ResourceType")
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val collapseKey = message.collapseKey
        // The primary colour is passed on as its string form.
        val accentColor = getString(R.color.colorPrimary)
        // Missing "message" or "link" keys in the data map give null for those arguments.
        val notification = if (collapseKey != null) NotificationData(
            collapseKey,
            null,
            data["message"],
            data,
            accentColor,
            3600000L,
            data["link"]
        ) else null
        // Called for every message, including the null case when there is no collapse key.
        sendNotificationUseCase(notification)
    }

    override fun onNewToken(token: String) {
        // runBlocking holds the calling thread until the update finishes on the IO dispatcher; the
        // new token is not passed to the use case.
        runBlocking(Dispatchers.IO) {
            updateDeviceUseCase()
        }
    }
}
