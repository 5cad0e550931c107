package fees

/** One entry of the "how fees work" explanation: a fee's name and what it is for. */
data class FeeExplanation(
    val title: String,
    val text: String,
)
