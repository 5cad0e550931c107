package analytics

object BookingReadyEvent : AnalyticsEvent(name = "prebooking_edit_booking_ready", screenName = "edit_prebooking")
object PrebookingSavedEvent : AnalyticsEvent(name = "prebooking_edit_saved", screenName = "edit_prebooking")
object LoadFailedEvent : AnalyticsEvent(name = "prebooking_edit_load_failed", screenName = "edit_prebooking")
object ReloadEvent : AnalyticsEvent(name = "prebooking_edit_reload", screenName = "edit_prebooking")
object PrebookingOffersLoadedEvent : AnalyticsEvent(name = "prebooking_offers_loaded", screenName = "edit_prebooking")
object OfferErrorEvent : AnalyticsEvent(name = "prebooking_edit_offer_error", screenName = "edit_prebooking")
object OfferAcceptedEvent : AnalyticsEvent(name = "prebooking_edit_offer_accepted", screenName = "edit_prebooking")
object CancelRequestedEvent : AnalyticsEvent(name = "prebooking_edit_cancel_requested", screenName = "edit_prebooking")
