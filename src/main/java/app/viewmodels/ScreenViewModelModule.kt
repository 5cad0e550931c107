package app.viewmodels

/** Module instance whose static factories build screen view models (a Dagger module object). */
class ScreenViewModelModule
