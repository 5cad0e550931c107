/*
 * Analytics singletons of the prebooking confirmation page, each an event name under the shared
 * screen name prebooking_confirmation.
 */
package events

import analytics.AnalyticsEvent

// Events of a placed prebooking's confirmation page.
object PrebookingEditEvent : AnalyticsEvent(name = "prebooking_confirmation_edit", screenName = "prebooking_confirmation")
object PrebookingPaymentEvent : AnalyticsEvent(name = "prebooking_confirmation_payment", screenName = "prebooking_confirmation")
/**
 * This object sends the add-to-calendar event name.
 */
object PrebookingAddViaEvent : AnalyticsEvent(name = "prebooking_confirmation_add_to_calendar", screenName = "prebooking_confirmation")
object PrebookingBackEvent : AnalyticsEvent(name = "prebooking_confirmation_back", screenName = "prebooking_confirmation")
