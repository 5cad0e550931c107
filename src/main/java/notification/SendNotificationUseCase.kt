/*
 * Turns a push payload into a shown notification. It picks what a tap opens, copies the payload's
 * data map into that intent as extras, builds the notification on the channel that
 * NotificationsInitializer registers, and posts it under the payload's collapse key.
 */
package notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import app.compat.NotificationBuilderCompat
import com.belronex.unitedtaxis.R
import model.NotificationData
import notifications.NotificationsInitializer

/** Shows a push message on the ride updates channel; tapping it opens its link, or the app when it has none. */
class SendNotificationUseCase(private val context: Context) {
    /**
     * A null payload shows nothing.
     */
    operator fun invoke(notification: NotificationData?) {
        if (notification == null) return
        // A link opens as a view intent. Without a link the app's launch intent is used, and an
        // empty Intent only when the package has no launch intent.
        val open = (notification.link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
            .apply { notification.data.forEach { (key, value) -> putExtra(key, value) } }
        // The pending intent's request code is the collapse key's hash, so taps on different keys
        // stay apart; FLAG_UPDATE_CURRENT lets a later message with the same key replace the
        // stored extras.
        val shown = NotificationBuilderCompat.createNotificationBuilder(context, NotificationsInitializer.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_app_logo)
            .setContentTitle(notification.title)
            .setContentText(notification.message)
            .setColor(Color.parseColor(notification.color))
            .setTimeoutAfter(notification.timeoutMillis)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, notification.collapseKey.hashCode(), open,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        // Tag collapseKey with id 0: a second message keyed "ride-1" replaces the first on screen
        // instead of stacking beside it.
        context.getSystemService(NotificationManager::class.java).notify(notification.collapseKey, 0, shown)
    }
}
