/*
 * Coupon navigation contract: BaseView typed on a nullable Action, plus a call that finishes the
 * current activity.
 */
package coupons

import app.model.Action
import navigation.BaseView

interface CouponsNavigator : BaseView<Action?> {
    fun finishActivity()
}
