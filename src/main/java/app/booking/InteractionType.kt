package app.booking

/** Whether a booking is for now or scheduled for later. */
enum class InteractionType { ASAP, PREBOOKING }
