package uievent

/** An event raised by a booking screen. */
interface UiEvent
