package app.timesource

/** The current time. */
class CurrentTimeSource
