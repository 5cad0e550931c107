package app.notifications

/** The passenger's notification settings. */
class NotificationSettingsUseCase
