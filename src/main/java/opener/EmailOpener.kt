/*
 * Opens a new mail to an address through a mailto intent. The new-task flag lets it start from a
 * context that is not an activity.
 */
package opener

import android.content.Context
import android.content.Intent
import android.net.Uri
import mail.EmailAddress

interface EmailOpener {
    fun sendEmail(email: EmailAddress)
}

/** Opens the mail app with a new message to the address. */
class DefaultEmailOpener(private val context: Context) : EmailOpener {
    override fun sendEmail(email: EmailAddress) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${email.value}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
