package app.paymentoptions

class PaymentOptionsUseCase
