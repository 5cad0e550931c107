package app.paymentinstrument

/** A payment method the booking is paid with (a card, Google Pay, cash). */
typealias DomainPaymentInstrument = payment.PaymentMethod
