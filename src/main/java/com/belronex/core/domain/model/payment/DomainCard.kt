package com.belronex.core.domain.model.payment

import cards.CardBrand
import payment.PaymentMethod

/** A stored payment card: its brand, last four digits, expiry and (while editing) the CVC; a card being added also carries its number, name and address. */
data class DomainCard(
    override val id: String,
    val brand: CardBrand? = null,
    val last4: String? = null,
    val expMonth: Int? = null,
    val expYear: Int? = null,
    val cvc: String? = null,
    val number: String? = null,
    val name: String? = null,
    val country: String? = null,
    val postalCode: String? = null,
) : PaymentMethod()
