package b1

/** Requests focus for the composable it is attached to. */
typealias r_2 = androidx.compose.ui.focus.FocusRequester
