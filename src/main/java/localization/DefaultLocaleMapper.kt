/*
 * Chooses a postal code rule, made of a required flag and a pattern, by the locale's country code.
 * Countries not listed get PostalCodeDescriptor's own defaults.
 */
package localization

import app.model.PostalCodeDescriptor
import java.util.Locale

/** The postal code format of a country. */
interface LocaleMapper {
    fun toPostalCodeDescriptor(locale: Locale): PostalCodeDescriptor
}

/** US ZIP codes, Canadian and UK postal codes are required and checked; other countries' postal codes are not. */
class DefaultLocaleMapper : LocaleMapper {
    override fun toPostalCodeDescriptor(locale: Locale): PostalCodeDescriptor = when (locale.country) {
        // Five digits with an optional four-digit suffix, for example 12345 or 12345-6789.
        Locale.US.country -> PostalCodeDescriptor(true, Regex("\\d{5}(-\\d{4})?"))
        Locale.CANADA.country -> PostalCodeDescriptor(true, Regex("[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d"))
        Locale.UK.country -> PostalCodeDescriptor(true, Regex("[A-Za-z]{1,2}\\d[A-Za-z\\d]? ?\\d[A-Za-z]{2}"))
        else -> PostalCodeDescriptor()
    }
}
