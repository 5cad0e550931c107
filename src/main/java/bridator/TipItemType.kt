package bridator

/** A preset tip value, or the entry that opens a custom amount. */
enum class TipItemType { TIP_VALUE, TIP_OTHER }
