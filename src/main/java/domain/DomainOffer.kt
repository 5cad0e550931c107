package domain

/** An offered vehicle (the offer page's). */
typealias DomainOffer = app.fleet.DomainOffer
