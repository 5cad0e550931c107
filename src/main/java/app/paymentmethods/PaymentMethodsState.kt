package app.paymentmethods

/** The payment methods a booking screen shows. */
class PaymentMethodsState(
    private val paymentMethodsUseCase: PaymentMethodsUseCase,
    private val paymentMethodsRepository: PaymentMethodsRepository
)
