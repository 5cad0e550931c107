package pairinginfo

/** The driver search's base: the Pair & Pay screens' injected host. */
typealias BasePairingInfoSelectionFragment<T> = app.pairing.PairingScreenFragment<T>
