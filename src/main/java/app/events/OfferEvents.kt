/*
 * Gives each analytics event of the offer screen its own singleton, all tagged with the same
 * screen name so they are reported as belonging to one page.
 */
package app.events

import analytics.AnalyticsEvent

// The offer page's analytics events.

private const val SCREEN = "offer"

object NoFleetsDialogConfirmed : AnalyticsEvent("no_fleets_dialog_confirmed", SCREEN)
object OfferScreenRefreshed : AnalyticsEvent("offer_screen_refreshed", SCREEN)
object OffersLoaded : AnalyticsEvent("offers_loaded", SCREEN)
object PartnerFleetShown : AnalyticsEvent("partner_fleet_shown", SCREEN)
object SurgePricingShown : AnalyticsEvent("surge_pricing_shown", SCREEN)
