package com.belronex.core.domain.model.address

import geo.GeoCoordinates

/** An address of a booking or favourite: a free-text description at a point. */
data class DomainAddress(
    val id: String = java.util.UUID.randomUUID().toString(),
    val description: String? = null,
    val coordinates: GeoCoordinates? = null,
    val isPlusCode: Boolean = false
)
