package app.version

/** Supplies a version string (or a versioned URL). */
interface VersionProvider {
    fun getVersion(): String
}
