package app.injection

/** Module instance whose static factories build the activity-scoped view models (a Dagger module object). */
class ActivityModule
