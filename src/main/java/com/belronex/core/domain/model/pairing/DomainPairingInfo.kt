package com.belronex.core.domain.model.pairing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A hailed taxi found for pairing: the pairing id and the driver/vehicle it names. */
@Parcelize
data class DomainPairingInfo(
    val id: String,
    val driverName: String? = null,
    val vehicleDescription: String? = null,
    val driverImageUrl: String? = null,
    val plate: String? = null,
    val registration: String? = null,
) : Parcelable {
    /** The taxi's reference, as the search's result rows carry it. */
    val bookingReferenceId: String get() = id
}
