package app.accounts

/** The passenger's corporate accounts. */
class CorporateAccountsUseCase
