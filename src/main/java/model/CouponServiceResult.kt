/*
 * Each subclass renders itself; callers only hand show a Context.
 */
package model

import android.content.Context

/**
 * An outcome a view model posts for its screen to show (an error, a confirmation, a next step).
 */
abstract class CouponServiceResult {
    abstract fun show(context: Context)
}
