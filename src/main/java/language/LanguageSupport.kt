/*
 * Declares a single check: whether a given language tag is supported.
 */
package language

/** Whether the app is translated into a language (a BCP 47 tag). */
interface LanguageSupport {
    fun isSupported(languageTag: String): Boolean
}
