package com.belronex.passengerapp.presentation.base

/**
 * A view model intended to bind the property data and corresponding view visibility.
 * @param property The property value.
 * @param canShowProperty By default property is hidden. Visibility
 * state is determined by [canShowProperty].
 * */
data class PropertyViewModel<out T:Any>(
    val property: T? = null,
    val canShowProperty: Boolean = false,
)
