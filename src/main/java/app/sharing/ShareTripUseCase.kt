package app.sharing

/** Shares the ride in progress. */
class ShareTripUseCase
