package app.paymentrules

import app.flags.FeatureFlagUseCase
import app.timing.TimeProvider

/** The rule for payment of a scheduled (pre-booked) ride. */
class ScheduledPaymentRule(private val timeProvider: TimeProvider, private val featureFlagUseCase: FeatureFlagUseCase) : PaymentRule
