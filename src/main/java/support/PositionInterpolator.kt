/*
 * Answers whether a language tag's language is among the given set of codes.
 */
package support

import language.LanguageSupport
import java.util.Locale

/** The languages the app is translated into, by language code. */
class PositionInterpolator(private val supportedLanguages: Set<String>) : LanguageSupport {
    /**
     * Only the tag's language part is compared, so "en-GB" matches when "en" is in the set. An
     * empty tag always gives false.
     */
    override fun isSupported(languageTag: String): Boolean =
        languageTag.isNotEmpty() && Locale.forLanguageTag(languageTag).language in supportedLanguages
}
