package app.sharing

/** Shares the passenger's live location. */
class LiveLocationUseCase
