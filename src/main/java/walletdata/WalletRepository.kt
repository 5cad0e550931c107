package walletdata

/** The passenger's wallet. */
class WalletRepository
