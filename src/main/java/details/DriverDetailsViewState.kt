package details

import com.belronex.passengerapp.presentation.base.PropertyViewState

/** The paired taxi's details, each shown only when known: its colour, registration, plate and model. */
data class DriverDetailsViewState(
    val colour: PropertyViewState<String>,
    val registrationPlate: PropertyViewState<String>,
    val plate: PropertyViewState<String>,
    val model: PropertyViewState<String>,
)
