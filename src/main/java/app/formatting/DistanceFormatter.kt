package app.formatting

/** Formats distances. */
class DistanceFormatter
