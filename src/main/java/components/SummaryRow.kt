package components

/** A receipt line: its label and amount, whether it is the total (last) row, and whether the fees link follows it. */
data class SummaryRow(
    val title: String,
    val value: String,
    val isLastRow: Boolean = false,
    val showRow: Boolean = false,
)
