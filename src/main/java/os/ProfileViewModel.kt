package os

/** The profile activity's model, built by the DI as ProfileScreenViewModel. */
typealias ProfileViewModel = app.profile.ProfileScreenViewModel
