package app.notifications

/** The passenger's emergency contact. */
class EmergencyContactUseCase
