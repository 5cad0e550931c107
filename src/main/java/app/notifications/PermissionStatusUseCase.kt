package app.notifications

/** Whether the app may post notifications. */
class PermissionStatusUseCase
