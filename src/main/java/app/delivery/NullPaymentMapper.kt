/*
 * Ignores the error, null included, and always returns the same SettlementPaymentMethodTagEvent
 * object.
 */
package app.delivery

import errors.AppError
import events.SettlementPaymentMethodTagEvent

internal class NullPaymentMapper : (AppError?) -> SettlementPaymentMethodTagEvent {
    override fun invoke(error: AppError?): SettlementPaymentMethodTagEvent {
        return SettlementPaymentMethodTagEvent
    }
}
