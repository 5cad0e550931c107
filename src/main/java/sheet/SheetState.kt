package sheet

/** Requested state of the booking bottom sheet. */
enum class SheetState { HIDDEN, WRAP, EXPANDED }
