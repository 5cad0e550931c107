package payment

/** A phone wallet (Google Pay, ...) as a payment method; walletType names the wallet, e.g. "google_pay". */
data class WalletPaymentMethod(override val id: String?, val walletType: String?) : PaymentMethod()

/** The wallet method under the name the prebooking code uses. */
typealias GooglePayMethod = WalletPaymentMethod

/** The wallet's type, read under the name the prebooking code uses. */
val GooglePayMethod.nonce: String? get() = walletType
