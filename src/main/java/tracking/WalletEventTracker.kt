package tracking

/** The event tracker under the name the wallet list takes it. */
typealias WalletEventTracker = EventTracker
