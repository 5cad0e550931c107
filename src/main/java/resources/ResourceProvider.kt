package resources

/** Access to the app's resources. */
interface ResourceProvider
