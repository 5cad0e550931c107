package model

/** A push message to show: replaces the one shown under the same [collapseKey], gone after [timeoutMillis]. */
data class NotificationData(
    val collapseKey: String,
    val title: String?,
    val message: String?,
    val data: Map<String, String>,
    val color: String,
    val timeoutMillis: Long,
    val link: String?
)
