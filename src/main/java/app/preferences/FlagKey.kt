package app.preferences

/**
 * A named flag whose values are combined by [merger] when two are met.
 */
class FlagKey<T>(val key: String, val merger: (T, T) -> T)
