package search

/** A button's state, under the name the vehicle list gives it. */
typealias ButtonState = ApplyButtonState
