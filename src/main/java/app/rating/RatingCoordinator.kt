package app.rating

/** Navigation to ride rating. */
class RatingCoordinator
