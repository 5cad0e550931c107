package ui

/** The account's wallet under the name the booking's card list takes it. */
typealias ScreenRouter = WalletRouter
