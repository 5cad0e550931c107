package navigation

import android.content.Context
import model.CouponServiceResult

/** Shows a result that a view model posted for navigation, from [context]. */
fun navigate(context: Context, result: CouponServiceResult) = result.show(context)
