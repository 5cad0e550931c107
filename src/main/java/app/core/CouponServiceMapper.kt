/*
 * Holds fixed-width modular arithmetic, a lock-free segment-list walk, booking error mapping and
 * small rounding and packing helpers in one companion, with instance methods that satisfy many
 * interfaces at once. Field values are IntArrays of 32-bit words, least significant first. The
 * multiply and square helpers form a double-width product through WordArithmetic, then a reduce
 * function folds its upper half into the lower words. A reduceWord function then folds in the last
 * carry and makes a final conditional correction against MODULUS_5 or MODULUS_8. The error helpers
 * choose between callbacks by whether an AppError carries a code, and mapBookingError turns a code
 * string into a CouponServiceResult; instance methods forward log calls to android.util.Log or
 * return freshly built objects.
 */
package app.core

import actions.DefaultErrorAction
import android.app.Application
import android.util.Log
import booking.AmountRuleResult
import booking.CashPaymentNotAllowedResult
import booking.Command46Result
import booking.Command47Result
import booking.Command48Result
import booking.Command49Result
import booking.Command51Result
import booking.Command53Result
import booking.Command56Result
import booking.Command57Result
import booking.Command58Result
import model.CouponServiceResult
import booking.DateTimeRuleResult
import booking.FrequencyRuleResult
import booking.LocationRuleResult
import booking.PaymentMethodNotAllowedResult
import booking.PeriodRuleResult
import booking.PromoCodeNotAllowedResult
import rq.UnknownCouponResult
import builders.Builder
import com.belronex.unitedtaxis.R
import concurrent.LinkedNode
import concurrent.ListSegment
import constructors.InstanceConstructor
import control.Controller
import elements.Element
import errors.AppError
import events.EventRecorder
import factories.BuilderFactory
import pa.SerializerHolder
import instances.InstanceFactory
import io.sentry.hints.k_2
import io.sentry.k0_2
import io.sentry.r2_2
import io.sentry.s2_2
import io.sentry.v1_2
import io.sentry.w1_2
import logging.Logger
import math.WordArithmetic
import option.Option
import padding.BlockPadding
import provider.ProvidedInstance
import runtime.LocalKey
import runtime.LocalValueMap
import runtime.ValueState
import app.ui.node.n_2
import state.StateHolder
import values.ValueListener
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

/**
 * The class declares no instance fields, so no instance method keeps state between calls, and
 * INSTANCE behaves like any other instance.
 */
class CouponServiceMapper() : BuilderFactory, Controller, ValueListener, InstanceConstructor, k0_2, w1_2, k_2, BlockPadding, InstanceFactory, Logger, EventRecorder {
    companion object {
        /**
         * Nullable, mutable slot exposed to Java as a static field, separate from the eagerly
         * built INSTANCE.
         */
        @JvmField
        var sharedInstance: CouponServiceMapper? = null

        /**
         * Sentinel that findSegment compares by identity against a segment's next link to detect a
         * closed list.
         */
        @JvmField
        val CLOSED = SerializerHolder("CLOSED", 10)

        /**
         * Shared zero-length array, so callers need not allocate a new empty array each time.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOf<Element>()

        @JvmField
        val INSTANCE = CouponServiceMapper()

        @JvmField
        val DEFAULT_HOLDER = Option(1)

        @JvmField
        val EMPTY_HOLDER = StateHolder()

        /**
         * Word arrays run least significant word first; reduceWord160 compares against this value
         * for its final correction.
         */
        @JvmField
        val MODULUS_5 = intArrayOf(Int.MAX_VALUE, -1, -1, -1, -1)

        @JvmField
        val MODULUS_10 = intArrayOf(1, 1073741825, 0, 0, 0, -2, -2, -1, -1, -1)

        @JvmField
        val MODULUS_7 = intArrayOf(-1, -1073741826, -1, -1, -1, 1, 1)

        /**
         * reduceWord256 compares against this value before its final correction.
         */
        @JvmField
        val MODULUS_8 = intArrayOf(-1, -1, -1, 0, 0, 0, 1, -1)

        @JvmField
        val MODULUS_16 = intArrayOf(1, 0, 0, -2, -1, -1, -2, 1, -2, 1, -2, 1, 1, -2, 2, -2)

        // Reduces a 10-word value modulo MODULUS_5 into z.
        @JvmStatic
        fun reduce160(xx: IntArray, z: IntArray) {
            // Upper five words of the ten-word product, widened to Long without sign extension so
            // each is read as an unsigned 32-bit value.
            val x5 = xx[5].toLong() and 0xffffffffL
            val x6 = xx[6].toLong() and 0xffffffffL
            val x7 = xx[7].toLong() and 0xffffffffL
            val x8 = xx[8].toLong() and 0xffffffffL
            val x9 = xx[9].toLong() and 0xffffffffL
            // Each upper word x(i+5) is added into word i both as itself and shifted left 31 bits,
            // and the bits above 32 of each sum carry into the next word. Only additions occur, so
            // every running sum is non-negative and ushr is enough.
            val c0 = (xx[0].toLong() and 0xffffffffL) + x5 + (x5 shl 31)
            z[0] = c0.toInt()
            val c1 = (xx[1].toLong() and 0xffffffffL) + x6 + (x6 shl 31) + (c0 ushr 32)
            z[1] = c1.toInt()
            val c2 = (xx[2].toLong() and 0xffffffffL) + x7 + (x7 shl 31) + (c1 ushr 32)
            z[2] = c2.toInt()
            val c3 = (xx[3].toLong() and 0xffffffffL) + x8 + (x8 shl 31) + (c2 ushr 32)
            z[3] = c3.toInt()
            val c4 = (xx[4].toLong() and 0xffffffffL) + x9 + (x9 shl 31) + (c3 ushr 32)
            z[4] = c4.toInt()
            // The carry out of word 4 is folded in by reduceWord160, which also makes the final
            // range correction.
            reduceWord160(z, (c4 ushr 32).toInt())
        }

        // Reduces a 16-word value modulo the 256-bit prime into z.
        @JvmStatic
        fun reduce256(xx: IntArray, z: IntArray) {
            // Upper eight words of the sixteen-word product, read as unsigned values.
            val x8 = xx[8].toLong() and 0xffffffffL
            val x9 = xx[9].toLong() and 0xffffffffL
            val x10 = xx[10].toLong() and 0xffffffffL
            val x11 = xx[11].toLong() and 0xffffffffL
            val x12 = xx[12].toLong() and 0xffffffffL
            val x13 = xx[13].toLong() and 0xffffffffL
            val x14 = xx[14].toLong() and 0xffffffffL
            val x15 = xx[15].toLong() and 0xffffffffL
            // x8 is lowered by 6 here, and the final line adds 6 back to the carry word it passes
            // on.
            val n8 = x8 - 6L
            // Partial sums of the upper words, shared by several output words so each is formed
            // once.
            val t0 = x9 + x10
            val t1 = x10 + x11 - x15
            val t2 = x11 + x12
            val t3 = x12 + x13
            val t4 = x13 + x14
            val t5 = x14 + x15
            val t6 = t4 - (n8 + x9)
            // Terms are subtracted as well as added, so a running sum can be negative. Signed shr
            // passes the borrow into the next word as -1 instead of a large positive value.
            val c0 = (xx[0].toLong() and 0xffffffffL) - t2 - t6
            z[0] = c0.toInt()
            val c1 = (xx[1].toLong() and 0xffffffffL) + t0 - t3 - t5 + (c0 shr 32)
            z[1] = c1.toInt()
            val c2 = (xx[2].toLong() and 0xffffffffL) + t1 - t4 + (c1 shr 32)
            z[2] = c2.toInt()
            val c3 = (xx[3].toLong() and 0xffffffffL) + (t2 shl 1) + t6 - t5 + (c2 shr 32)
            z[3] = c3.toInt()
            val c4 = (xx[4].toLong() and 0xffffffffL) + (t3 shl 1) + x14 - t0 + (c3 shr 32)
            z[4] = c4.toInt()
            val c5 = (xx[5].toLong() and 0xffffffffL) + (t4 shl 1) - t1 + (c4 shr 32)
            z[5] = c5.toInt()
            val c6 = (xx[6].toLong() and 0xffffffffL) + (t5 shl 1) + t6 + (c5 shr 32)
            z[6] = c6.toInt()
            val c7 = (xx[7].toLong() and 0xffffffffL) + (x15 shl 1) + n8 - t1 - t3 + (c6 shr 32)
            z[7] = c7.toInt()
            // The carry out of word 7, raised by 6, goes to reduceWord256 as a single word.
            reduceWord256(z, ((c7 shr 32) + 6L).toInt())
        }

        // Folds the carry word c back into a 5-word value modulo MODULUS_5.
        @JvmStatic
        fun reduceWord160(z: IntArray, c: Int) {
            // A zero carry skips the folding and goes straight to the range check.
            if (c != 0) {
                // The carry word is multiplied by a fixed 32-bit constant and added to word 0; a
                // product of two unsigned 32-bit values plus one more word still fits in a Long.
                val c0 = (c.toLong() and 0xffffffffL) * (-2147483647L and 0xffffffffL) + (z[0].toLong() and 0xffffffffL)
                z[0] = c0.toInt()
                val c1 = (c0 ushr 32) + (z[1].toLong() and 0xffffffffL)
                z[1] = c1.toInt()
                // When the sum spills past word 1, incAt ripples the carry from word 2 upward. A
                // nonzero result means the whole five-word value overflowed, so the constant is
                // added once more and the method returns without the range check.
                if ((if ((c1 ushr 32) != 0L) WordArithmetic.incAt(5, 2, z) else 0) != 0) {
                    WordArithmetic.addWordTo(5, -2147483647, z)
                    return
                }
            }
            // A value can reach MODULUS_5 only if its top word is all ones, since that is
            // MODULUS_5's top word, so the full gte160 compare runs only in that case.
            if (z[4] != -1 || !WordArithmetic.gte160(z, MODULUS_5)) {
                return
            }
            // A value at or above MODULUS_5 gets the same constant added across the five words,
            // the same correction used on overflow above.
            WordArithmetic.addWordTo(5, -2147483647, z)
        }

        // Folds the carry word c back into an 8-word value modulo the 256-bit prime.
        @JvmStatic
        fun reduceWord256(z: IntArray, c: Int) {
            val carryOut: Long
            // The carry word is applied with signs +, -, -, + at words 0, 3, 6 and 7; words 1-2
            // and 4-5 change only when a carry or borrow escapes the word below them.
            if (c != 0) {
                val word = c.toLong() and 0xffffffffL
                val c0 = (z[0].toLong() and 0xffffffffL) + word
                z[0] = c0.toInt()
                var carry = c0 shr 32
                if (carry != 0L) {
                    val c1 = carry + (z[1].toLong() and 0xffffffffL)
                    z[1] = c1.toInt()
                    val c2 = (c1 shr 32) + (z[2].toLong() and 0xffffffffL)
                    z[2] = c2.toInt()
                    carry = c2 shr 32
                }
                // Subtracting the word can make c3 negative, and shr keeps the borrow as -1 for
                // the ripple into words 4 and 5.
                val c3 = (z[3].toLong() and 0xffffffffL) - word + carry
                z[3] = c3.toInt()
                var carry2 = c3 shr 32
                if (carry2 != 0L) {
                    val c4 = carry2 + (z[4].toLong() and 0xffffffffL)
                    z[4] = c4.toInt()
                    val c5 = (c4 shr 32) + (z[5].toLong() and 0xffffffffL)
                    z[5] = c5.toInt()
                    carry2 = c5 shr 32
                }
                val c6 = (z[6].toLong() and 0xffffffffL) - word + carry2
                z[6] = c6.toInt()
                val c7 = (z[7].toLong() and 0xffffffffL) + word + (c6 shr 32)
                z[7] = c7.toInt()
                carryOut = c7 shr 32
            } else {
                carryOut = 0L
            }
            // A carry out of word 7, or a value at or above MODULUS_8 (possible only when word 7
            // is all ones), gets one pass of addPInvTo256.
            if (carryOut != 0L || z[7] == -1 && WordArithmetic.gte256(z, MODULUS_8)) {
                addPInvTo256(z)
            }
        }

        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            // NaN has no integer value, so it is rejected instead of rounded.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round on a Double returns a Long, so out-of-range values are clamped first. For
            // example, 3.0E9 gives Int.MAX_VALUE, whereas calling toInt on the Long 3000000000
            // would wrap to -1294967296.
            return if (value > 2.147483647E9) Int.MAX_VALUE else if (value < -2.147483648E9) Int.MIN_VALUE else Math.round(value).toInt()
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round on a Float already returns an Int that saturates at the Int bounds, so no
            // clamp is needed.
            return Math.round(value)
        }

        @JvmStatic
        fun roundToLong(value: Double): Long {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round on a Double saturates at the Long bounds and rounds ties upward, so 2.5
            // gives 3 and -2.5 gives -2.
            return Math.round(value)
        }

        @JvmStatic
        fun square160(x: IntArray, z: IntArray) {
            // Scratch buffer for the full double-width square before reduction.
            val tt = IntArray(10)
            WordArithmetic.square160(x, tt)
            reduce160(tt, z)
        }

        @JvmStatic
        fun square256(x: IntArray, z: IntArray) {
            val tt = IntArray(16)
            WordArithmetic.square256(x, tt)
            reduce256(tt, z)
        }

        // Squares x repeatedly, n times in total.
        @JvmStatic
        fun squareN160(n: Int, x: IntArray, z: IntArray) {
            // The first squaring happens before the loop, so n of 0 or 1 both square once. With n
            // = 3 the result is x to the 8th power, and every round reuses the same scratch
            // buffer.
            var remaining = n
            val tt = IntArray(10)
            WordArithmetic.square160(x, tt)
            while (true) {
                reduce160(tt, z)
                if (--remaining <= 0) {
                    return
                }
                // The reduced result, not the raw product, is squared next, so each round starts
                // from a five-word value.
                WordArithmetic.square160(z, tt)
            }
        }

        // Squares x repeatedly, n times in total.
        @JvmStatic
        fun squareN256(n: Int, x: IntArray, z: IntArray) {
            // Same control flow as squareN160, with eight-word values and a sixteen-word buffer.
            var remaining = n
            val tt = IntArray(16)
            WordArithmetic.square256(x, tt)
            while (true) {
                reduce256(tt, z)
                if (--remaining <= 0) {
                    return
                }
                WordArithmetic.square256(z, tt)
            }
        }

        @JvmStatic
        fun subtract160(x: IntArray, y: IntArray, z: IntArray) {
            // A nonzero return from sub160 means the unsigned subtraction wrapped, and subtracting
            // the constant from word 0 compensates for it.
            if (WordArithmetic.sub160(x, y, z) != 0) {
                val c0 = (z[0].toLong() and 0xffffffffL) - (-2147483647L and 0xffffffffL)
                z[0] = c0.toInt()
                // A borrow out of word 0 is passed on by decAt from word 1 upward.
                if ((c0 shr 32) != 0L) {
                    WordArithmetic.decAt(5, 1, z)
                }
            }
        }

        @JvmStatic
        fun subtract256(x: IntArray, y: IntArray, z: IntArray) {
            // On a borrow, applies -1, +1, +1, -1 at words 0, 3, 6 and 7, the sign mirror of
            // addPInvTo256, with ripples through the words between.
            if (WordArithmetic.sub256(x, y, z) != 0) {
                val c0 = (z[0].toLong() and 0xffffffffL) - 1L
                z[0] = c0.toInt()
                var carry = c0 shr 32
                if (carry != 0L) {
                    val c1 = carry + (z[1].toLong() and 0xffffffffL)
                    z[1] = c1.toInt()
                    val c2 = (c1 shr 32) + (z[2].toLong() and 0xffffffffL)
                    z[2] = c2.toInt()
                    carry = c2 shr 32
                }
                val c3 = (z[3].toLong() and 0xffffffffL) + 1L + carry
                z[3] = c3.toInt()
                var carry2 = c3 shr 32
                if (carry2 != 0L) {
                    val c4 = carry2 + (z[4].toLong() and 0xffffffffL)
                    z[4] = c4.toInt()
                    val c5 = (c4 shr 32) + (z[5].toLong() and 0xffffffffL)
                    z[5] = c5.toInt()
                    carry2 = c5 shr 32
                }
                val c6 = (z[6].toLong() and 0xffffffffL) + 1L + carry2
                z[6] = c6.toInt()
                z[7] = ((z[7].toLong() and 0xffffffffL) - 1L + (c6 shr 32)).toInt()
            }
        }

        // Packs two floats into one long: x in the high 32 bits, y in the low 32 bits.
        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            // Raw bits are used instead of a numeric conversion, so fractions and signs are kept.
            val high = x.toBits().toLong()
            // Masking y stops sign extension; without it, a negative y such as -1.0f would set
            // every high bit and erase x. For example, x = 1.0f and y = 2.0f give
            // 0x3F80000040000000.
            return (y.toBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun addPInvTo256(z: IntArray) {
            // Adds +1, -1, -1, +1 at words 0, 3, 6 and 7, rippling carries and borrows through
            // words 1-2 and 4-5. Any carry out of word 7 is dropped by the final toInt.
            val c0 = (z[0].toLong() and 0xffffffffL) + 1L
            z[0] = c0.toInt()
            var carry = c0 shr 32
            if (carry != 0L) {
                val c1 = carry + (z[1].toLong() and 0xffffffffL)
                z[1] = c1.toInt()
                val c2 = (c1 shr 32) + (z[2].toLong() and 0xffffffffL)
                z[2] = c2.toInt()
                carry = c2 shr 32
            }
            val c3 = (z[3].toLong() and 0xffffffffL) - 1L + carry
            z[3] = c3.toInt()
            var carry2 = c3 shr 32
            if (carry2 != 0L) {
                val c4 = carry2 + (z[4].toLong() and 0xffffffffL)
                z[4] = c4.toInt()
                val c5 = (c4 shr 32) + (z[5].toLong() and 0xffffffffL)
                z[5] = c5.toInt()
                carry2 = c5 shr 32
            }
            val c6 = (z[6].toLong() and 0xffffffffL) - 1L + carry2
            z[6] = c6.toInt()
            z[7] = ((z[7].toLong() and 0xffffffffL) + 1L + (c6 shr 32)).toInt()
        }

        // Walks the segment list up to the given id, appending new segments as needed; returns CLOSED if the list was closed.
        @JvmStatic
        fun findSegment(start: ListSegment, id: Long, createNext: (Long, ListSegment) -> ListSegment): Any {
            // Moves forward until it reaches a segment whose id is at least the target and that is
            // not removed, so removed segments are skipped even when their id matches.
            var current = start
            while (current.id < id || current.isRemoved()) {
                // The link is read through the shared atomic updater, so segments appended by
                // other threads are seen.
                val next = LinkedNode.NEXT_UPDATER.get(current)
                val closed = CLOSED
                if (next === closed) {
                    return closed
                }
                // A missing successor is built by createNext with the next consecutive id, then
                // installed only if the link is still null.
                var nextSegment = next as ListSegment?
                if (nextSegment == null) {
                    nextSegment = createNext(current.id + 1L, current)
                    val installed: Boolean
                    // The compare-and-set is retried while the link stays null. Once another
                    // thread has installed a successor, this attempt stops, the segment built here
                    // is dropped, and the outer loop rereads the link.
                    while (true) {
                        val updater = LinkedNode.NEXT_UPDATER
                        if (updater.compareAndSet(current, null, nextSegment)) {
                            installed = true
                            break
                        }
                        if (updater.get(current) != null) {
                            installed = false
                            break
                        }
                    }
                    if (!installed) {
                        continue
                    }
                    // If current is marked removed, remove is called on it once its new successor
                    // is in place.
                    if (current.isRemoved()) {
                        current.remove()
                    }
                }
                current = nextSegment
            }
            // The result is either a ListSegment or the CLOSED sentinel, hence the Any return
            // type.
            return current
        }

        @JvmStatic
        fun mapBookingError(code: String?, context: Application, message: String?, action: (() -> Unit)?): CouponServiceResult {
            // A null or unrecognised code falls to the last branch and yields UnknownCouponResult.
            // Only code 56 receives the action, and only the cash-payment code receives the
            // context and message, with a null message turned into an empty string.
            return when (code) {
                "BOOKING-COMMAND-46" -> Command46Result
                "BOOKING-COMMAND-47" -> Command47Result
                "BOOKING-COMMAND-48" -> Command48Result
                "BOOKING-COMMAND-49" -> Command49Result
                "BOOKING-COMMAND-51" -> Command51Result
                "BOOKING-COMMAND-53" -> Command53Result
                "BOOKING-COMMAND-56" -> Command56Result(action, 2)
                "BOOKING-COMMAND-57" -> Command57Result
                "BOOKING-COMMAND-58" -> Command58Result
                "BOOKING-COMMAND-60", "BOOKING-COMMAND-61", "BOOKING-COMMAND-62", "BOOKING-COMMAND-63", "BOOKING-COMMAND-72" -> {
                    // Rule codes 60 to 63 and 72 share one path: a localized rule name is read
                    // from resources, then inserted into the booking_error_travel_rule_title
                    // format. For code 62, the amount_rule_title text goes into that format.
                    val ruleName = when (code) {
                        "BOOKING-COMMAND-60" -> context.getString(R.string.frequency_rule_title)
                        "BOOKING-COMMAND-61" -> context.getString(R.string.date_time_rule_title)
                        "BOOKING-COMMAND-62" -> context.getString(R.string.amount_rule_title)
                        "BOOKING-COMMAND-63" -> context.getString(R.string.location_rule_title)
                        "BOOKING-COMMAND-72" -> context.getString(R.string.period_rule_title)
                        else -> null
                    }
                    // Every code that reaches this branch has a rule name, so title gets a
                    // formatted string.
                    val title = if (ruleName != null) {
                        context.getString(R.string.booking_error_travel_rule_title, ruleName)
                    } else {
                        null
                    }
                    // Picks the result type matching the same code used for the rule name.
                    when (code) {
                        "BOOKING-COMMAND-60" -> FrequencyRuleResult(title)
                        "BOOKING-COMMAND-61" -> DateTimeRuleResult(title)
                        "BOOKING-COMMAND-62" -> AmountRuleResult(title)
                        "BOOKING-COMMAND-63" -> LocationRuleResult(title)
                        "BOOKING-COMMAND-72" -> PeriodRuleResult(title)
                        else -> UnknownCouponResult(null, 3)
                    }
                }
                "BOOKING-COMMAND-CASH-PAYMENT-METHOD-NOT-ALLOWED" -> CashPaymentNotAllowedResult(context, message ?: "")
                "PROMO_CODE_NOT_ALLOWED_FOR_BUSINESS_PAYMENT_METHOD" -> PromoCodeNotAllowedResult
                "PAYMENT_METHOD_NOT_ALLOWED" -> PaymentMethodNotAllowedResult
                else -> UnknownCouponResult(null, 3)
            }
        }

        @JvmStatic
        fun dispatchByCode(error: AppError?, onMissing: (AppError?) -> Unit, onPresent: (AppError?) -> Unit) {
            // A null error and an error with a null code are treated alike, so onMissing may
            // receive null.
            if (error?.code != null) {
                onPresent(error)
            } else {
                onMissing(error)
            }
        }

        @JvmStatic
        fun mapByCode(
            error: AppError?,
            fallback: (AppError?) -> CouponServiceResult,
            action: (AppError?) -> CouponServiceResult
        ): CouponServiceResult {
            // Same test as dispatchByCode, but it returns the chosen callback's result.
            return if (error?.code != null) action(error) else fallback(error)
        }

        @JvmStatic
        fun mapByCodeOrDefault(error: AppError?, fallback: (AppError?) -> CouponServiceResult): CouponServiceResult {
            // DefaultErrorAction handles errors that carry a code, and fallback handles the rest.
            return mapByCode(error, fallback, DefaultErrorAction)
        }

        @JvmStatic
        fun isFinite(packed: Long): Boolean {
            // Both halves must be neither infinite nor NaN, and y is unpacked only after x passes.
            val x = PackedOffset.xOf(packed)
            if (!x.isInfinite() && !x.isNaN()) {
                val y = PackedOffset.yOf(packed)
                if (!y.isInfinite() && !y.isNaN()) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isSpecified(packed: Long): Boolean {
            // Only the exact UNSPECIFIED bit pattern counts as unspecified; any other Long counts
            // as specified.
            return packed != PackedOffset.UNSPECIFIED
        }

        @JvmStatic
        fun multiply160(x: IntArray, y: IntArray, z: IntArray) {
            // Ten words hold the full product of two five-word values before reduction back to
            // five.
            val tt = IntArray(10)
            WordArithmetic.mul160(x, y, tt)
            reduce160(tt, z)
        }

        @JvmStatic
        fun multiply256(x: IntArray, y: IntArray, z: IntArray) {
            // Sixteen words hold the full product of two eight-word values before reduction back
            // to eight.
            val tt = IntArray(16)
            WordArithmetic.mul256(x, y, tt)
            reduce256(tt, z)
        }

        // Returns the value stored for key, or the key's default when the map has no entry.
        @JvmStatic
        fun LocalValueMap.readLocal(key: LocalKey): Any? {
            // A key that is present with a null state yields null, not the default; only a missing
            // key falls back to key.defaultValue.
            val value: Any?
            if (containsKey(key)) {
                val state = get(key) as ValueState?
                value = state?.value
            } else {
                value = key.defaultValue.value
            }
            return value
        }
    }

    constructor(variant: Int) : this()

    fun checkAttributes(attributes: Map<*, *>, key: Any) {
    }

    override fun a(options: s2_2, details: n_2): io.sentry.transport.e_2 {
        return io.sentry.transport.b_2(options, io.sentry.transport.k_2(options), options.getTransportGate(), details)
    }

    override fun warn(tag: String?, message: String, e: Throwable?) {
        // Forwards unchanged to android.util.Log at warn level.
        Log.w(tag, message, e)
    }

    override fun error(tag: String?, message: String, e: Throwable?) {
        Log.e(tag, message, e)
    }

    override fun d(): v1_2 {
        return r2_2()
    }

    override fun record(
        priority: Int,
        message: String?,
        error: Throwable?,
        attributes: LinkedHashMap<*, *>?,
        tags: HashSet<*>?,
        timestamp: Long?
    ) {
    }

    override fun newBuilder(): Builder {
        return Builder(0)
    }

    override fun onValue(value: Double) {
    }

    override fun info(tag: String?, message: String, e: Throwable?) {
        Log.i(tag, message, e)
    }

    // Fills the block from offset with 0xff or 0x00, the complement of the last data bit.
    override fun addPadding(offset: Int, block: ByteArray): Int {
        // added is the byte count from offset to the end of the block, returned whatever fill
        // value is chosen.
        var index = offset
        val added = block.size - index
        // The fill byte is the opposite of the lowest bit of the last data byte: 0xff if that bit
        // is 0, else 0x00. With offset 0 there is no data byte, so the block's final byte is
        // tested instead. For example, in an 8-byte block with offset 5 and block[4] = 0x01, bytes
        // 5 to 7 become 0x00 and 3 is returned.
        val code = (if (if (index > 0) (block[index - 1].toInt() and 1) == 0 else (block[block.size - 1].toInt() and 1) == 0) 255 else 0).toByte()
        while (index < block.size) {
            block[index] = code
            index++
        }
        return added
    }

    override fun debug(tag: String, message: String, e: Throwable?) {
        Log.d(tag, message, e)
    }

    fun trackEvent(type: Int, name: String, params: Map<*, *>?) {
    }

    // Counts the trailing bytes equal to the last byte.
    override fun padCount(block: ByteArray): Int {
        // An empty block throws here, since there is no last byte to read.
        val code = block[block.size - 1]
        var index = block.size - 1
        // Walks back while the byte before index matches, stopping at 0, so a block of all-equal
        // bytes counts in full.
        while (index > 0) {
            val previous = index - 1
            if (block[previous] != code) {
                break
            }
            index = previous
        }
        // The last byte always counts, so the result is at least 1. For example, [0x41, 0x00,
        // 0x00] gives 2.
        return block.size - index
    }

    override fun construct(): Any {
        // Returns a new, empty map on each call, so no two callers share one.
        return ConcurrentHashMap<Any, Any>()
    }

    override fun initialize(random: SecureRandom) {
    }

    override fun create(): Any {
        // Returns a new ProvidedInstance on each call.
        return ProvidedInstance()
    }
}
