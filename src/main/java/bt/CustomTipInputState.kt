package bt

/** The custom tip dialog's state: the currency its amount is typed in. */
data class CustomTipInputState(val currencyCode: String)
