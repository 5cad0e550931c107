package suggestions

/** A suggested address line; choosing it looks the full address up by its text. */
data class AddressSuggestion(val text: String)
