package components

import name.validation.StringValidator

/** An input field's label and the validator its text must pass. */
data class SearchState(val label: String, val validator: StringValidator)
