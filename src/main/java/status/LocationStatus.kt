package status

/** What the screen is told about the last location request. */
enum class LocationStatus { DefaultLocationUsed, PermissionDenied, ServicesDisabled, Error }
