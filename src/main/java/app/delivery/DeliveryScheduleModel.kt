package app.delivery

import search.ApplyButtonState

/**
 * The defaults give a hidden schedule with no date and a blank button that does nothing on click.
 */
data class DeliveryScheduleModel(
    val isVisible: Boolean = false,
    val scheduledDate: String? = null,
    val scheduleButton: ApplyButtonState = ApplyButtonState("", onClick = {})
) {
    // The screen passes the compiler's default-argument mask as written in the release build.
    constructor(mask: Int) : this()
}
