/*
 * Holds a tip amount, which may be null.
 */
package tip

import com.belronex.core.domain.model.booking.DomainMonetary

data class Tip(val amount: DomainMonetary?)
