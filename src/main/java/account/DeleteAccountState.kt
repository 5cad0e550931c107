package account

/** The delete-account action: its text, whether it can be tapped, and what a tap does. */
data class DeleteAccountState(
    val buttonText: String,
    val isEnabled: Boolean,
    val onDeleteAccountClicked: () -> Unit,
)
