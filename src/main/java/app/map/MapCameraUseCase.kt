package app.map

/** Where the map's camera points. */
class MapCameraUseCase
