package com.belronex.core.domain.model.favourites

import android.os.Parcelable
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.parcelize.Parcelize

/** A saved favourite place of the passenger. */
@Parcelize
data class DomainFavourite(
    var name: String,
    val type: DomainFavouriteType,
    var address: DomainAddress? = null,
    /** The server's id of the favourite (absent before it is stored). */
    val id: String? = null,
) : Parcelable
