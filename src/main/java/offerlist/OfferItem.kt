package offerlist

/** A row of the vehicle list. */
typealias OfferItem = app.booking.offers.OfferItem
