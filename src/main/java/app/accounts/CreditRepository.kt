package app.accounts

/** Credit left on the passenger's accounts. */
class CreditRepository
