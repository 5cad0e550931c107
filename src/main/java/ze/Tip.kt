package ze

import tipselection.TipDetails

/** A tip: its type and amount (null: no tip). */
data class Tip(val amount: TipDetails?)
