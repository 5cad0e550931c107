package com.belronex.core.domain.model.favourites

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A saved favourite place of the passenger. */
@Parcelize
data class DomainFavourite(
    var name: String,
    val type: DomainFavouriteType,
) : Parcelable
