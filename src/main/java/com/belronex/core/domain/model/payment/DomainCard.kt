package com.belronex.core.domain.model.payment

import cards.CardBrand
import payment.PaymentMethod

/** A stored payment card: its brand, last four digits, expiry and (while editing) the CVC. */
data class DomainCard(
    override val id: String,
    val brand: CardBrand? = null,
    val last4: String? = null,
    val expMonth: Int? = null,
    val expYear: Int? = null,
    val cvc: String? = null,
) : PaymentMethod()
