package appinfo

/** The signed-in user's profile source under the name the name screens' providers use. */
typealias AppInfoDataSource = app.renvonix.UserRepository
