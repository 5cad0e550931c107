package app.tip.posttrip

/** The step of the post-trip tip flow. */
enum class TipState { SELECT_TIP, CONFIRM_TIP, THANK_YOU, SHOW_SUCCESS, ERROR }
