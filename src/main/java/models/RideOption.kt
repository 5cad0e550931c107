package models

import com.belronex.passengerapp.presentation.base.ValueHolder

/** One ride option of the vehicle list. */
data class RideOption(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val placeholderRes: Int?,
    val capacity: String,
    val price: String,
    val originalPrice: String,
    val eta: String?,
    val priceLabel: String,
    val coupon: ValueHolder<String>?,
    val isSelected: Boolean,
    val isLoading: Boolean,
    val onSelect: (String) -> Unit,
    val isDisabled: Boolean,
)
