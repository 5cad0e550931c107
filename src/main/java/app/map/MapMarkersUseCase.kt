package app.map

/** The markers shown on the map. */
class MapMarkersUseCase
