/*
 * Builds a booking request's error dialog: the caller's function turns the error into a title and
 * message, and a DialogModel is made from that pair.
 */
package errormapping

import android.content.Context
import errors.AppError
import model.CouponServiceResult
import model.DialogModel

/** An error's title and text as its dialog shows them. */
data class NotificationContent(val title: String?, val message: String?)

/** Turns a booking request's error into the dialog that tells it. */
object CouponServiceMapper {
    fun mapToErrorModel(error: AppError?, toNotificationContent: (AppError?) -> NotificationContent, style: Any?): CouponServiceResult =
        toNotificationContent(error).let { DialogModel(it.title, it.message) }

    /**
     * A null title becomes the generic error title from resources; a null message becomes
     * fallback, which may itself be null.
     */
    fun buildNotificationContent(message: String?, context: Context, title: String?, fallback: String?): NotificationContent =
        NotificationContent(title ?: context.getString(com.belronex.unitedtaxis.R.string.generic_error_title), message ?: fallback)
}
