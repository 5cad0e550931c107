/*
 * Forwards a calendar event unchanged to the favourites navigator's add-to-calendar call.
 */
package app.booking.navigation2

import app.history.navigation.FavouritesNavigator
import calendar.DomainEvent

class AddToCalendarFunction(private val receiver: FavouritesNavigator) {
    operator fun invoke(params: DomainEvent) = receiver.addToCalendar(params)
}
