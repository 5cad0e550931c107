/*
 * Small helpers for offer texts and icons. The fare estimate label appears only when the estimate
 * has a surcharge, and is null otherwise. The seats label is singular only when seats is exactly
 * 1: (1, "1") gives "1 seat" and (0, "0") gives "0 seats". The payment icon comes from
 * StringResolver.
 */
package app.util

import android.content.Context
import androidx.annotation.DrawableRes
import app.fleet.FareEstimate
import com.belronex.unitedtaxis.R
import payment.PaymentMethod
import strings.StringResolver
import strings.paymentMethodIcon as resolverPaymentMethodIcon

/** How an error is shown: the dialog's default form. */
enum class ErrorDisplayMode { DEFAULT }

/** Asks the booking sheet to hide (no fleet serves the addresses). */
object HideBottomSheet

/** "Estimated fare" under a fare that may change (one with a surge). */
fun fareEstimateLabel(context: Context, estimate: FareEstimate?): String? =
    estimate?.surcharge?.let { context.getString(R.string.offer_fare_estimate_label) }

/** "4 seats". */
fun seatsLabel(seats: Int, count: String): String = if (seats == 1) "$count seat" else "$count seats"

@DrawableRes
fun paymentMethodIcon(method: PaymentMethod?): Int = StringResolver.resolverPaymentMethodIcon(method)
