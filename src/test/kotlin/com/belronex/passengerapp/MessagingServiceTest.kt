/*
 * Checks the app's push messaging service against a local server with a signed-in account. One
 * test delivers a data message straight to the service and reads the notification that
 * Robolectric's notification manager recorded. The other rotates the push token and hands it to
 * the service. Both create the service with Robolectric.setupService, so its lifecycle runs
 * without a push connection.
 */
package com.belronex.passengerapp

import android.app.Notification
import android.app.NotificationManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belronex.passengerapp.service.PassengerAppMessagingService
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.messaging.RemoteMessage
import messaging.FcmTokenService
import notifications.NotificationsInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.PassengerServer
import testing.Program

/** Push messaging (FCM), signed in: a message is shown as a notification, a new push token goes to the server. */
@RunWith(AndroidJUnit4::class)
class MessagingServiceTest {
    private lateinit var server: PassengerServer
    /**
     * Kept by the test so the token the app sends can be read back from the server's copy of the
     * account.
     */
    private val account = PassengerServer.Account("+447700900030", "secret", "Ada", "Lovelace")

    @Before
    fun signIn() {
        server = Program.startServer()
        Program.installBrowser()
        server.addAccount(account)
        val login = Program.follow(Program.launch())
        Program.signIn(login, account.phone, account.password)
        Program.next(login)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aMessageWithACollapseKeyIsShownOnTheRideUpdatesChannel() {
        val service = Robolectric.setupService(PassengerAppMessagingService::class.java)
        // The message carries a collapse key, and its text travels in the data field named
        // message.
        service.onMessageReceived(RemoteMessage.Builder("passenger@fcm.googleapis.com").setCollapseKey("ride")
            .addData("message", "Your driver has arrived").build())
        // single() fails the test if no notification, or more than one, was posted.
        val shown = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your driver has arrived", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The channel must be the one declared by NotificationsInitializer.
        assertEquals(NotificationsInitializer.CHANNEL_ID, shown.channelId)
    }

    @Test
    fun aNewPushTokenReachesTheServer() {
        // The instance-id component is cast to FcmTokenService, whose rotateToken gives the fresh
        // token handed to the service.
        val token = (FirebaseApp.getInstance().get(FirebaseInstanceIdInternal::class.java) as FcmTokenService).rotateToken()
        Robolectric.setupService(PassengerAppMessagingService::class.java).onNewToken(token)
        // The server account holds the token only if the service sent it on.
        assertEquals(token, account.pushToken)
    }
}
