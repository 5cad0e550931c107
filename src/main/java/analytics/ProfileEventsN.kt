/*
 * Fixes the three profile-screen events of a delete-account attempt: its selection, its success
 * and its failure.
 */
package analytics

object DeleteAccountSelected : AnalyticsEvent(name = "delete_account_selected", screenName = "profile")
object DeleteAccountSucceeded : AnalyticsEvent(name = "delete_account_succeeded", screenName = "profile")
object DeleteAccountFailed : AnalyticsEvent(name = "delete_account_failed", screenName = "profile")
