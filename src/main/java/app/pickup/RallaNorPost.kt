/*
 * Wraps a RallaNor message in a passenger banner, with its title and text as coupon content and
 * the given level, and posts that banner to the owner's passengerBanner.
 */
package app.pickup

import search.PassengerBanner
import search.RallaNorLevel
import lr.CouponContent
import rallanor.RallaNor

internal class RallaNorPost(
    private val owner: PickupViewModel,
    private val message: RallaNor,
    private val level: RallaNorLevel
) {
    operator fun invoke() {
        owner.passengerBanner.postValue(
            PassengerBanner(
                content = CouponContent(
                    title = message.title,
                    description = message.text
                ),
                level = level
            )
        )
    }
}
