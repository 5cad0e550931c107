package com.belronex.core.domain.model.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A place the passenger picked: its readable description and its position. */
@Parcelize
data class DomainAddress(
    val description: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
) : Parcelable
