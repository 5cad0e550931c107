package com.belronex.core.domain.model.address

import android.os.Parcelable
import geo.GeoCoordinates
import kotlinx.parcelize.Parcelize

/** An address of a booking or favourite: a free-text description at a point. */
@Parcelize
data class DomainAddress(
    val id: String = java.util.UUID.randomUUID().toString(),
    val description: String? = null,
    val coordinates: GeoCoordinates? = null,
    val isPlusCode: Boolean = false
) : Parcelable
