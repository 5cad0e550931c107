package app.viewmodels

/** The screen view model module of the DI. */
class ScreenViewModelModule
