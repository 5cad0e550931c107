/*
 * Supplies one text on request and takes no arguments.
 */
package app.version

/** Supplies a text (an app version, or a versioned page's URL). */
interface VersionProvider {
    fun getVersion(): String
}
