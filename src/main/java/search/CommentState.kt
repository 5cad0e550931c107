package search

/**
 * A text field: its title, current value, hint and placeholder, whether it can be edited, and the
 * callbacks for typed text and taps.
 */
data class CommentState(
    val title: String? = null,
    val value: String = "",
    val hint: String? = null,
    val placeholder: String? = null,
    val isEnabled: Boolean = true,
    val onTextChanged: ((String) -> Unit)? = null,
    val onClick: (() -> Unit)? = null,
    val maxLength: Int? = null,
    val extraText: String? = null,
    val accessibilityValueDescription: String? = null,
    val trailingIconFirst: toolbar.NavigationIcon? = null,
    val itemId: model.AddressId? = null,
    val onDismiss: (() -> Unit)? = null,
    val error: String? = null,
    val isEditable: Boolean = true,
    val inputType: androidx.compose.ui.text.input.VisualTransformation = androidx.compose.ui.text.input.VisualTransformation.None,
    val onValidChecked: ((Boolean) -> Unit)? = null,
    val isValid: Boolean = true,
    val text: String? = null,
    val onDone: (() -> Unit)? = null,
)
