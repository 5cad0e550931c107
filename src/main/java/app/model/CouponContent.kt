package app.model

import app.text.FormattedText

/** The text content of a message banner. */
data class CouponContent(val text: FormattedText)
