package app.models

/** A text that acts as a button; a disabled one is drawn in the disabled colour. */
data class ActionableTextModel(
    val text: String,
    val isEnabled: Boolean = true,
    val onClick: () -> Unit,
)
