package app.paymentrules

import app.accounts.CreditRepository
import app.timesource.CurrentTimeSource

/** The rule for account payment: the account's credit at the current time. */
class AccountPaymentRule(private val creditRepository: CreditRepository, private val currentTimeSource: CurrentTimeSource) : PaymentRule
