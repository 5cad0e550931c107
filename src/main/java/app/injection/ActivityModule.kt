package app.injection

/** The activity module of the DI. */
class ActivityModule
