package app.paymentnav

/** Navigation to the payment screens. */
class PaymentNavigator
