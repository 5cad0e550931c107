package app.paymentmethods

import app.renvonix.UserRepository

/** The user's payment methods. */
class PaymentMethodsUseCase(private val userRepository: UserRepository)
