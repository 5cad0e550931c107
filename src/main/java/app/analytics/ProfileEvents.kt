/*
 * Declares profile events. For the edit_name screen there is a retry and the success and failure
 * of saving names. For communication_language there are the JallaLin objects: refresh, save
 * request, save success and save failure. Retry is reached only through its holder,
 * RenvoNixEvents.Retry, unlike the top-level objects.
 */
package app.analytics

import analytics.AnalyticsEvent

object RenvoNixEvents {
    object Retry : AnalyticsEvent(name = "edit_name_retry", screenName = "edit_name")
}

internal object SaveNamesSuccessEvent : AnalyticsEvent(name = "save_names_success", screenName = "edit_name")
internal object SaveNamesFailedEvent : AnalyticsEvent(name = "save_names_failed", screenName = "edit_name")
internal object JallaLinRefresh : AnalyticsEvent(name = "communication_language_refresh", screenName = "communication_language")
internal object JallaLinSaveRequest : AnalyticsEvent(name = "communication_language_save", screenName = "communication_language")
internal object JallaLinSaveSignedOut : AnalyticsEvent(name = "communication_language_save_success", screenName = "communication_language")
internal object JallaLinSaveFailure : AnalyticsEvent(name = "communication_language_save_failed", screenName = "communication_language")
