package app.payment

/** The app's payment data source, as the address search view models receive it (no member is called there). */
interface PaymentRepository
