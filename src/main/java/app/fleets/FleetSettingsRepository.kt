package app.fleets

/** Settings of the fleets. */
class FleetSettingsRepository
