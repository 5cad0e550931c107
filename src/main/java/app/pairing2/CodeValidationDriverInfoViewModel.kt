/*
 * Display data for the driver during code validation; every field is optional and defaults to
 * null.
 */
package app.pairing2

import com.belronex.passengerapp.presentation.base.PropertyViewState

data class CodeValidationDriverInfoViewModel(
    val driverImageUrl: String? = null,
    val driverName: PropertyViewState<String>? = null,
    val vehicleDescription: PropertyViewState<String>? = null
)
