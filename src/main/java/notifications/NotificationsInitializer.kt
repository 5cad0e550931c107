/*
 * Registers the high-importance channel at startup; notifications are later posted on its id.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.belronex.unitedtaxis.R
import initialization.SuspendInitializer

/** Creates the channel that the ride's push messages are shown on. */
class NotificationsInitializer(private val context: Context) : SuspendInitializer {
    override suspend fun initialize() {
        // Creating a channel that already exists changes at most its name, so this can run on
        // every start.
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH))
    }

    companion object {
        const val CHANNEL_ID = "ride_updates"
    }
}
