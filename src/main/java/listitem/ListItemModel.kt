package listitem

/** A row of a list of payment methods (header, method, action) under the name the payment picker gives it. */
typealias ListItemModel = app.paymentmethods.PaymentMethodItem
