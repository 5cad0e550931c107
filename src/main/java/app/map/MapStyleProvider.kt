package app.map

/** The map's style. */
class MapStyleProvider
