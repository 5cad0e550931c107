/*
 * Click callback that passes the option's own id to its onClick handler.
 */
package booking.ui

import models.TaxiOption

class OptionClickAction(private val option: TaxiOption) : () -> Unit {
    override fun invoke() {
        option.onClick(option.id)
    }
}
