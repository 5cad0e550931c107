package uitext

/** A section header: its title and an optional line below it. */
data class TipHeaderState(val title: String, val subtitle: String?)
