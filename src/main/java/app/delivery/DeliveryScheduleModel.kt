package app.delivery

import search.ApplyButtonState

/**
 * The defaults give a hidden schedule with no date and a blank button that does nothing on click.
 */
data class DeliveryScheduleModel(
    val isVisible: Boolean = false,
    val scheduledDate: String? = null,
    val scheduleButton: ApplyButtonState = ApplyButtonState("", onClick = {})
)
