/*
 * Collects unrelated helpers in one open class and its companion: intrinsic sizing for weighted
 * row and column children, pointer-change tests, six-word modular arithmetic for a 192-bit field,
 * serial descriptor builders, handling of undelivered channel elements, a branch-free Base64 URL
 * character mapper and a card payment-method JSON builder. Instances implement many callback and
 * factory interfaces. The crypto factories pass straight to the standard JCA getInstance calls,
 * several listeners and serializers do nothing or return null, and the padding pair writes and
 * strips a 0x80-then-zeros block padding. Each field operation multiplies or squares into a
 * twelve-word scratch array, folds it back with reduce, and corrects with addPInvTo when the
 * result overflows or reaches FIELD_P.
 */
package kronos

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import callbacks.ResultCallback
import channels.UndeliveredElementException
import color.Chromaticity
import coroutine.JobState
import descriptors.ClassDescriptor
import descriptors.ValueParameterDescriptor
import dns.DnsResolver
import drawing.DrawScopeDefaults
import drawing.DrawingScope
import factory.ObjectConstructor
import feature.SdkFeature
import geometry.MathUtils
import geometry.OffsetUtils
import geometry.SizeUtils
import graph.DepthFirstSearch
import io.sentry.d_2
import io.sentry.g0_2
import io.sentry.hints.l_2
import io.sentry.x1_2
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.Reader
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.LinkedHashSet
import java.util.TreeSet
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import jca.JcaHelper
import job.EmptyState
import job.Wrapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import layout.CrossAxisAlignment
import layout.RowColumnMeasurePolicy
import layout.WeightInfo
import logging.SdkLogger
import measure.IntrinsicMeasurable
import math.NatArithmetic
import org.bouncycastle.crypto.InvalidCipherTextException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import padding.PaddingScheme
import payments.GooglePayConfig
import pointer.PointerChange
import reflection.ClassDescriptorCallback
import sdk.InternalLog
import sdk.SdkCore
import serial.ClassSerialDescriptorBuilder
import serial.SerialDescriptor
import serial.SerialDescriptorImpl
import serial.SerialKind
import serial.StructureKind
import serialization.ModelSerializer
import state.IntState
import sync.SyncListener
import types.KotlinType
import unit.IntSizeUtils
import unit.ScaleFactor

/**
 * Shared helper and no-op implementations of several platform callbacks and factories.
 */
open class KronosPlatform :
    l_2,
    PaddingScheme,
    JcaHelper,
    ResultCallback,
    DnsResolver,
    DepthFirstSearch.Neighbors<ValueParameterDescriptor>,
    SyncListener,
    ModelSerializer<com.google.gson.q_2>,
    g0_2,
    ClassDescriptorCallback,
    ObjectConstructor<Any>,
    SdkFeature {

    companion object {
        @JvmField
        val INSTANCE = KronosPlatform()

        @JvmField
        val ILLUMINANT_C = Chromaticity(0.31006f, 0.31616f)

        @JvmField
        val ILLUMINANT_D50 = Chromaticity(0.34567f, 0.3585f)

        @JvmField
        val ILLUMINANT_D60 = Chromaticity(0.32168f, 0.33767f)

        @JvmField
        val ILLUMINANT_D65 = Chromaticity(0.31271f, 0.32902f)

        @JvmField
        val ILLUMINANT_D50_XYZ = floatArrayOf(0.964212f, 1.0f, 0.825188f)

        /**
         * DEFAULT and NO_OP are separate objects from INSTANCE and from each other, so identity
         * checks between them are false even though all three behave the same.
         */
        @JvmField
        val DEFAULT = KronosPlatform()

        @JvmField
        val NO_OP = KronosPlatform()

        @JvmField
        val INITIAL_STATE = IntState(0)

        @JvmField
        val UNIT_SCALE = ScaleFactor(1.0f, 1.0f)

        // 192-bit field prime, its double-length multiple and the inverse of that multiple
        @JvmField
        val FIELD_P = intArrayOf(-1, -1, -2, -1, -1, -1)

        /**
         * Like FIELD_P, this is a plain mutable IntArray shared by every caller, so writing into
         * it would change the arithmetic for all users.
         */
        @JvmField
        val FIELD_P_EXT = intArrayOf(1, 0, 2, 0, 1, 0, -2, -1, -3, -1, -1, -1)

        @JvmField
        val FIELD_P_EXT_INV = intArrayOf(-1, -1, -3, -1, -2, -1, 1, 0, 2)

        /**
         * Each marker is its own object, so code that compares states by identity tells them apart
         * even though all are built with the same number.
         */
        @JvmField
        val COMPLETING_ALREADY = JobState("COMPLETING_ALREADY", 10)

        @JvmField
        val COMPLETING_WAITING_CHILDREN = JobState("COMPLETING_WAITING_CHILDREN", 10)

        @JvmField
        val COMPLETING_RETRY = JobState("COMPLETING_RETRY", 10)

        @JvmField
        val TOO_LATE_TO_CANCEL = JobState("TOO_LATE_TO_CANCEL", 10)

        @JvmField
        val SEALED = JobState("SEALED", 10)

        @JvmField
        val EMPTY_NEW = EmptyState(false)

        @JvmField
        val EMPTY_ACTIVE = EmptyState(true)

        /**
         * Intrinsic size of weighted children: along the main axis when both orientations match,
         * across it otherwise.
         */
        @JvmStatic
        fun intrinsicSize(
            children: List<IntrinsicMeasurable>,
            measureSize: (IntrinsicMeasurable, Int) -> Int,
            oppositeSize: (IntrinsicMeasurable, Int) -> Int,
            available: Int,
            spacing: Int,
            orientation: Int,
            intrinsicOrientation: Int,
        ): Int {
            val result: Int
            // Same orientation: fixed children (weight 0) add their size directly. Weighted
            // children set one weight unit to the largest childSize/weight, so each weighted child
            // gets at least its intrinsic size once space is shared by weight. For example, sizes
            // 30 and 40 with weights 1 and 2 give a unit of max(30, 20)=30 and content
            // round(30*3)=90. With spacing 8 between two children the result is 98.
            if (orientation == intrinsicOrientation) {
                val size = children.size
                var totalWeight = 0.0f
                var weightUnitSpace = 0
                var fixedSpace = 0
                for (i in 0 until size) {
                    val child = children[i]
                    val weight = weightOf(weightInfo(child))
                    val childSize = measureSize(child, available)
                    // Negative weights fall into neither branch and add nothing, and a child
                    // without WeightInfo counts as weight 0 through weightOf.
                    if (weight == 0.0f) {
                        fixedSpace += childSize
                    } else if (weight > 0.0f) {
                        totalWeight += weight
                        weightUnitSpace = Math.max(weightUnitSpace, MathUtils.roundToInt(childSize / weight))
                    }
                }
                val contentSpace = MathUtils.roundToInt(weightUnitSpace * totalWeight) + fixedSpace
                result = (children.size - 1) * spacing + contentSpace
            } else {
                // Cross orientation: the result is the largest child size across the axis, each
                // child measured at the main-axis space it would receive. Spacing is reserved
                // first, capped at available.
                var fixedSpace = Math.min((children.size - 1) * spacing, available)
                val size = children.size
                var totalWeight = 0.0f
                var crossAxisMax = 0
                for (i in 0 until size) {
                    val child = children[i]
                    val weight = weightOf(weightInfo(child))
                    if (weight == 0.0f) {
                        // A fixed child takes its unbounded opposite-axis intrinsic size, capped
                        // by what is left, and that amount leaves the pool before the next child
                        // is looked at.
                        val mainAxisSpace = Math.min(oppositeSize(child, Int.MAX_VALUE), available - fixedSpace)
                        fixedSpace += mainAxisSpace
                        crossAxisMax = Math.max(crossAxisMax, measureSize(child, mainAxisSpace))
                    } else if (weight > 0.0f) {
                        totalWeight += weight
                    }
                }
                val weightUnitSpace: Int
                if (totalWeight == 0.0f) {
                    weightUnitSpace = 0
                } else if (available == Int.MAX_VALUE) {
                    weightUnitSpace = Int.MAX_VALUE
                } else {
                    // Leftover space is shared per weight unit. For example, available 100 with
                    // spacing 10 across three children and one fixed child of 30 leaves
                    // 100-20-30=50, so two children of weight 1 each get round(50/2)=25.
                    weightUnitSpace = MathUtils.roundToInt(Math.max(available - fixedSpace, 0) / totalWeight)
                }
                val weightedCount = children.size
                // A second pass is needed because the weight unit is only known after every fixed
                // child has taken its space.
                for (i in 0 until weightedCount) {
                    val child = children[i]
                    val weight = weightOf(weightInfo(child))
                    if (weight > 0.0f) {
                        crossAxisMax = Math.max(
                            crossAxisMax,
                            measureSize(
                                child,
                                if (weightUnitSpace != Int.MAX_VALUE) MathUtils.roundToInt(weightUnitSpace * weight) else Int.MAX_VALUE,
                            ),
                        )
                    }
                }
                result = crossAxisMax
            }
            return result
        }

        @JvmStatic
        fun addPInvTo(z: IntArray) {
            // Each Int word is masked to its unsigned 32-bit value, so shr 32 of a sum gives its
            // carry. The method adds 1 at word 0 and 1 at word 2. Word 1 changes only if word 0
            // overflows, and the higher words change only through NatArithmetic.incrementAt when
            // word 2 overflows. reduce and reduce32 use it as their final correction.
            val sum0 = (z[0].toLong() and 0xffffffffL) + 1L
            z[0] = sum0.toInt()
            var carry = sum0 shr 32
            if (carry != 0L) {
                val sum1 = carry + (z[1].toLong() and 0xffffffffL)
                z[1] = sum1.toInt()
                carry = sum1 shr 32
            }
            val sum2 = (0xffffffffL and z[2].toLong()) + 1L + carry
            z[2] = sum2.toInt()
            if (sum2 shr 32 != 0L) {
                NatArithmetic.incrementAt(6, 3, z)
            }
        }

        @JvmStatic
        fun buildClassSerialDescriptor(
            serialName: String,
            typeParameters: Array<SerialDescriptor>,
            builderAction: (ClassSerialDescriptorBuilder) -> Unit,
        ): SerialDescriptorImpl {
            // The element count is taken from the names the builder action registered, so all
            // elements must be added inside builderAction. The type parameters are copied into a
            // list.
            require(!serialName.isBlank()) { "Blank serial names are prohibited" }
            val builder = ClassSerialDescriptorBuilder(serialName)
            builderAction(builder)
            return SerialDescriptorImpl(serialName, StructureKind.CLASS, builder.elementNames.size, typeParameters.toList(), builder)
        }

        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: SerialKind,
            typeParameters: Array<SerialDescriptor>,
            builder: (ClassSerialDescriptorBuilder) -> Unit,
        ): SerialDescriptorImpl {
            require(!serialName.isBlank()) { "Blank serial names are prohibited" }
            // CLASS is refused so that class descriptors come only from
            // buildClassSerialDescriptor, which sets that kind itself.
            require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val descriptorBuilder = ClassSerialDescriptorBuilder(serialName)
            builder(descriptorBuilder)
            return SerialDescriptorImpl(serialName, kind, descriptorBuilder.elementNames.size, typeParameters.toList(), descriptorBuilder)
        }

        @JvmStatic
        fun callUndeliveredElement(onUndeliveredElement: (Any?) -> Unit, element: Any?, context: CoroutineContext) {
            // Passing null means any handler failure becomes a fresh UndeliveredElementException.
            // It goes to coroutine exception handling for context instead of being thrown to the
            // caller. When the handler succeeds, nothing is reported.
            val exception = callUndeliveredElementCatchingException(onUndeliveredElement, element, null)
            if (exception != null) {
                handleCoroutineException(context, exception)
            }
        }

        @JvmStatic
        fun callUndeliveredElementCatchingException(
            onUndeliveredElement: (Any?) -> Unit,
            element: Any?,
            undeliveredElementException: UndeliveredElementException?,
        ): UndeliveredElementException? {
            try {
                onUndeliveredElement(element)
            } catch (e: Throwable) {
                // The first failure, or one that is the very cause already wrapped, gets a new
                // wrapper. A different later failure is attached as suppressed to the existing
                // exception, so repeated calls gather their failures on one object.
                if (undeliveredElementException == null || undeliveredElementException.cause === e) {
                    return UndeliveredElementException("Exception in undelivered element handler for $element", e)
                }
                undeliveredElementException.addSuppressed(e)
            }
            // When the handler succeeds, the incoming exception comes back unchanged, so callers
            // can thread it through several calls.
            return undeliveredElementException
        }

        /**
         * Both checks read only the pressed flags and ignore whether the change was consumed: down
         * means not pressed before and pressed now, and up is the reverse.
         */
        @JvmStatic
        fun changedToDownIgnoreConsumed(change: PointerChange): Boolean = !change.previousPressed && change.pressed

        @JvmStatic
        fun changedToUpIgnoreConsumed(change: PointerChange): Boolean = change.previousPressed && !change.pressed

        /**
         * Maps a 6-bit value to its URL-safe Base64 character without branching.
         */
        @JvmStatic
        fun base64UrlChar(value: Int): Byte {
            // Each flag is 0 or 1, and exactly one flag is 1 for inputs 0 to 63. flag-1 is all
            // ones when the flag is 0 and zero when it is 1, so each term masks its candidate
            // character to 0 unless its range matches, and the ORs keep the one survivor. For
            // example, 27 sets only isLower and yields 27-26+97=98 ('b'), while 62 yields 0x2d and
            // 63 yields 0x5f.
            val isUpper = lessThanBit(value, 26)
            val isLower = greaterThanBit(value, 25) and lessThanBit(value, 52)
            val isDigit = greaterThanBit(value, 51) and lessThanBit(value, 62)
            val isMinus = equalsBit(value, 62)
            val isUnderscore = equalsBit(value, 63)
            val upper = value + 0 + 65
            val lower = value - 26 + 97
            val digit = value - 52 + 48
            return (
                (digit xor ((0 xor digit) and (isDigit - 1))) or
                    ((((isUpper - 1) and (0 xor upper)) xor upper) or (((isLower - 1) and (0 xor lower)) xor lower)) or
                    (((isMinus - 1) and 0x2d) xor 0x2d) or
                    (((isUnderscore - 1) and 0x5f) xor 0x5f)
                ).toByte()
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildCardPaymentMethods(
            billingAddressRequired: Boolean?,
            billingAddressParameters: JSONObject?,
            tokenizationSpecification: JSONObject?,
        ): JSONArray {
            // Optional fields are written only when non-null, so a null billingAddressRequired
            // leaves the key absent rather than false.
            val parameters = JSONObject()
            parameters.put("allowedAuthMethods", GooglePayConfig.ALLOWED_AUTH_METHODS)
            parameters.put("allowedCardNetworks", GooglePayConfig.ALLOWED_CARD_NETWORKS)
            if (billingAddressRequired != null) {
                parameters.put("billingAddressRequired", billingAddressRequired)
            }
            if (billingAddressParameters != null) {
                parameters.put("billingAddressParameters", billingAddressParameters)
            }
            val methods = JSONArray()
            val cardMethod = JSONObject()
            cardMethod.put("type", "CARD")
            cardMethod.put("parameters", parameters)
            if (tokenizationSpecification != null) {
                cardMethod.put("tokenizationSpecification", tokenizationSpecification)
            }
            // JSONArray.put returns the same array, so the result holds exactly one CARD method
            // object.
            return methods.put(cardMethod)
        }

        @JvmStatic
        fun weightInfo(measurable: IntrinsicMeasurable): WeightInfo? = measurable.parentData as? WeightInfo

        @JvmStatic
        fun weightOf(info: WeightInfo?): Float = info?.weight ?: 0.0f

        @JvmStatic
        fun isOutOfBounds(change: PointerChange, size: Long): Boolean {
            // The bounds are inclusive: x equal to the width or y equal to the height still counts
            // as inside. The width is read from the high 32 bits of the packed size.
            val position = change.position
            val x = OffsetUtils.x(position)
            val y = OffsetUtils.y(position)
            val height = IntSizeUtils.height(size)
            return x < 0.0f || x > (size shr 32).toInt() || y < 0.0f || y > height
        }

        @JvmStatic
        fun isOutOfBounds(change: PointerChange, size: Long, extendedTouchPadding: Long): Boolean {
            // Only changes whose type is 1 get bounds widened by extendedTouchPadding on every
            // side, and all others use the plain check. For example, width 100 with padding width
            // 8 accepts x from -8 to 108.
            if (change.type != 1) {
                return isOutOfBounds(change, size)
            }
            val position = change.position
            val x = OffsetUtils.x(position)
            val y = OffsetUtils.y(position)
            val minX = -SizeUtils.width(extendedTouchPadding)
            val maxX = SizeUtils.width(extendedTouchPadding) + (size shr 32).toInt()
            val minY = -SizeUtils.height(extendedTouchPadding)
            val height = IntSizeUtils.height(size).toFloat()
            val maxY = SizeUtils.height(extendedTouchPadding) + height
            return x < minX || x > maxX || y < minY || y > maxY
        }

        @JvmStatic
        fun multiply(x: IntArray, y: IntArray, z: IntArray) {
            // The product of two six-word values needs twelve words before reduce folds it back
            // into six words in z.
            val tt = IntArray(12)
            NatArithmetic.multiply(x, y, tt)
            reduce(tt, z)
        }

        @JvmStatic
        fun positionChange(change: PointerChange, ignoreConsumed: Boolean): Long {
            val previousPosition = change.previousPosition
            var offset = OffsetUtils.minus(change.position, previousPosition)
            // A consumed change reports zero movement unless ignoreConsumed is set.
            if (!ignoreConsumed && change.isConsumed()) {
                offset = OffsetUtils.ZERO
            }
            return offset
        }

        /**
         * Reduces a double-length value modulo [FIELD_P].
         */
        @JvmStatic
        fun reduce(xx: IntArray, z: IntArray) {
            // All twelve input words are read as unsigned longs. The upper six are combined into
            // the running sums t0 to t3 and added into the lower six, and the bits of each sum
            // above 32 carry into the next word.
            val xx06 = xx[6].toLong() and 0xffffffffL
            val xx07 = xx[7].toLong() and 0xffffffffL
            val xx08 = xx[8].toLong() and 0xffffffffL
            val xx09 = xx[9].toLong() and 0xffffffffL
            val xx10 = xx[10].toLong() and 0xffffffffL
            val xx11 = xx[11].toLong() and 0xffffffffL
            val t0 = xx10 + xx06
            val t1 = xx11 + xx07
            val s0 = (xx[0].toLong() and 0xffffffffL) + t0 + 0L
            val z0 = s0.toInt()
            val s1 = (xx[1].toLong() and 0xffffffffL) + t1 + (s0 shr 32)
            val z1 = s1.toInt()
            z[1] = z1
            val t2 = t0 + xx08
            val t3 = t1 + xx09
            val s2 = (xx[2].toLong() and 0xffffffffL) + t2 + (s1 shr 32)
            val s3 = (xx[3].toLong() and 0xffffffffL) + t3 + (s2 shr 32)
            z[3] = s3.toInt()
            val s4 = (xx[4].toLong() and 0xffffffffL) + (t2 - xx06) + (s3 shr 32)
            z[4] = s4.toInt()
            val s5 = (xx[5].toLong() and 0xffffffffL) + (t3 - xx07) + (s4 shr 32)
            z[5] = s5.toInt()
            // The carry out of word 5 is added back at words 0 and 2 instead of being dropped.
            // z[2] is written last because it must take both that carry and any ripple from words
            // 0 and 1.
            val carry = s5 shr 32
            var cc = (s2 and 0xffffffffL) + carry
            val r0 = carry + (z0.toLong() and 0xffffffffL)
            z[0] = r0.toInt()
            val c0 = r0 shr 32
            if (c0 != 0L) {
                val r1 = c0 + (z1.toLong() and 0xffffffffL)
                z[1] = r1.toInt()
                cc += r1 shr 32
            }
            z[2] = cc.toInt()
            // A final correction runs when word 2's carry ripples past the top, or when the top
            // word is all ones and the value is at least FIELD_P. Checking z[5] first skips the
            // full comparison whenever the top word is not all ones.
            if (cc shr 32 != 0L && NatArithmetic.incrementAt(6, 3, z) != 0 || z[5] == -1 && NatArithmetic.greaterOrEqual(z, FIELD_P)) {
                addPInvTo(z)
            }
        }

        @JvmStatic
        fun reduce32(z: IntArray, x: Int) {
            val cc: Long
            // A zero overflow word adds nothing, so only the final comparison against FIELD_P
            // applies.
            if (x != 0) {
                val xx06 = x.toLong() and 0xffffffffL
                val s0 = (z[0].toLong() and 0xffffffffL) + xx06 + 0L
                z[0] = s0.toInt()
                var carry = s0 shr 32
                if (carry != 0L) {
                    val s1 = carry + (z[1].toLong() and 0xffffffffL)
                    z[1] = s1.toInt()
                    carry = s1 shr 32
                }
                // The overflow word is added at word 0 and again at word 2, the same places where
                // reduce folds its top carry.
                val s2 = (0xffffffffL and z[2].toLong()) + xx06 + carry
                z[2] = s2.toInt()
                cc = s2 shr 32
            } else {
                cc = 0L
            }
            if (cc != 0L && NatArithmetic.incrementAt(6, 3, z) != 0 || z[5] == -1 && NatArithmetic.greaterOrEqual(z, FIELD_P)) {
                addPInvTo(z)
            }
        }

        @JvmStatic
        fun requireOwner(node: LayoutNode): Owner {
            // Callers need an attached node, so a detached one fails at once with
            // IllegalStateException instead of returning null.
            val owner = node.owner
            if (owner == null) {
                throw IllegalStateException("LayoutNode should be attached to an owner")
            }
            return owner
        }

        @JvmStatic
        fun rowColumnMeasurePolicy(
            orientation: Int,
            arrangement: Function5<*, *, *, *, *, *>,
            arrangementSpacing: Float,
            crossAxisAlignment: CrossAxisAlignment,
        ): RowColumnMeasurePolicy = RowColumnMeasurePolicy(orientation, arrangement, arrangementSpacing, crossAxisAlignment)

        @JvmStatic
        fun solidLine(scope: DrawingScope, color: Long, start: Long, end: Long, strokeWidth: Float) {
            // Colour, endpoints and stroke width pass through, and the remaining drawLine
            // arguments are the same fixed values on every call.
            DrawScopeDefaults.drawLine(scope, color, start, end, strokeWidth, 0, null, 496)
        }

        @JvmStatic
        fun square(x: IntArray, z: IntArray) {
            // Works like multiply: the twelve-word square is reduced into z.
            val tt = IntArray(12)
            NatArithmetic.square(x, tt)
            reduce(tt, z)
        }

        @JvmStatic
        fun squareN(n: Int, x: IntArray, z: IntArray) {
            // The first squaring happens before the count test, so an n of 0 or less still squares
            // once. Each later round squares the reduced z, so n=3 yields x to the eighth power as
            // reduced by reduce.
            var count = n
            val tt = IntArray(12)
            NatArithmetic.square(x, tt)
            while (true) {
                reduce(tt, z)
                if (--count <= 0) {
                    return
                }
                NatArithmetic.square(z, tt)
            }
        }

        @JvmStatic
        fun subtract(x: IntArray, y: IntArray, z: IntArray) {
            // When the raw subtraction returns nonzero, 1 is taken away at words 0 and 2,
            // mirroring addPInvTo. Because shr is arithmetic, a negative difference gives a carry
            // of -1, which borrows from the next word.
            if (NatArithmetic.subtract(x, y, z) != 0) {
                val d0 = (z[0].toLong() and 0xffffffffL) - 1L
                z[0] = d0.toInt()
                var carry = d0 shr 32
                if (carry != 0L) {
                    val d1 = carry + (z[1].toLong() and 0xffffffffL)
                    z[1] = d1.toInt()
                    carry = d1 shr 32
                }
                val d2 = (0xffffffffL and z[2].toLong()) - 1L + carry
                z[2] = d2.toInt()
                if (d2 shr 32 != 0L) {
                    NatArithmetic.decrementAt(6, 3, z)
                }
            }
        }

        // Returns 1 when both values are equal, 0 otherwise.
        @JvmStatic
        fun equalsBit(a: Int, b: Int): Int {
            // Only diff 0 makes both diff.inv() and diff-1 all ones, so only equal inputs keep the
            // sign bit after the AND, and the shift brings that bit down to 1 or 0.
            val diff = a xor b
            return (diff.inv() and (diff - 1)) ushr 63
        }

        // Returns 1 when a is greater than b, 0 otherwise.
        @JvmStatic
        fun greaterThanBit(a: Int, b: Int): Int = ((b.toLong() - a) ushr 63).toInt()

        // Returns 1 when a is less than b, 0 otherwise.
        @JvmStatic
        fun lessThanBit(a: Int, b: Int): Int = ((a.toLong() - b) ushr 63).toInt()

        @JvmStatic
        fun unboxState(state: Any?): Any? {
            // Only a Wrapper holding a non-null state is unwrapped. Anything else, including a
            // Wrapper holding null, is returned as given.
            val box = state as? Wrapper
            if (box != null) {
                val inner = box.state
                if (inner != null) {
                    return inner
                }
            }
            return state
        }
    }

    /**
     * Always throws an AssertionError listing the types, so no intersection type is ever returned
     * from here.
     */
    fun intersectTypes(types: LinkedHashSet<KotlinType>): KotlinType {
        throw AssertionError("There should be no intersection type in existing descriptors, but found: " + types.joinToString())
    }

    /**
     * A failed lookup surfaces as UnknownHostException from InetAddress.getByName.
     */
    @Throws(UnknownHostException::class)
    override fun resolve(host: String): InetAddress = InetAddress.getByName(host)

    @Throws(NoSuchAlgorithmException::class)
    override fun createMessageDigest(algorithm: String): MessageDigest = MessageDigest.getInstance(algorithm)

    /**
     * For the depth-first walk, each parameter's neighbours are the original forms of the
     * parameters it overrides, so the walk climbs the override chain.
     */
    override fun getNeighbors(current: ValueParameterDescriptor): Iterable<ValueParameterDescriptor> =
        current.overriddenDescriptors.map { it.original }

    @Throws(NoSuchAlgorithmException::class)
    override fun createSignature(algorithm: String): Signature = Signature.getInstance(algorithm)

    /**
     * This and the other empty callbacks below have no effect, so calling them in any order
     * changes nothing.
     */
    override fun recordClass(descriptor: ClassDescriptor) {}

    override fun e(envelope: x1_2, stream: OutputStream) {}

    override fun onInitialize(sdkCore: SdkCore) {}

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createCipher(algorithm: String): Cipher = Cipher.getInstance(algorithm)

    override fun onStartSync(host: String) {}

    /**
     * Writes 0x80 at offset and zeros to the end of the block, and returns how many bytes it
     * filled. For example, offset 13 in a 16-byte block writes three bytes and returns 3.
     */
    override fun addPadding(offset: Int, block: ByteArray): Int {
        var index = offset
        val added = block.size - index
        block[index] = (-128).toByte()
        while (true) {
            index++
            if (index >= block.size) {
                return added
            }
            block[index] = 0
        }
    }

    /**
     * Reads nothing from the reader and always returns null, as p and s also do.
     */
    override fun j(reader: Reader, type: Class<*>): Any? = null

    @Throws(NoSuchAlgorithmException::class)
    override fun createMac(algorithm: String): Mac = Mac.getInstance(algorithm)

    /**
     * The failure is logged with the host in the message and the throwable attached, at error
     * level for the maintainer target, and nothing is rethrown.
     */
    override fun onError(host: String, e: Throwable?) {
        val message = "Kronos onError @host:" + host
        SdkLogger.DEFAULT.log(InternalLog.Level.ERROR, InternalLog.Target.MAINTAINER, message, e)
    }

    /**
     * The algorithm name is fixed, and if no provider offers it, NoSuchAlgorithmException reaches
     * the caller.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun createSecureRandom(): SecureRandom = SecureRandom.getInstance("DEFAULT")

    @Throws(InvalidCipherTextException::class)
    override fun padCount(block: ByteArray): Int {
        var length = block.size
        while (--length > 0 && block[length] == 0.toByte()) {}
        if (block[length] != (-128).toByte()) {
            throw InvalidCipherTextException("pad block corrupted")
        }
        return block.size - length
    }

    /**
     * Serialization is simply the model's toString.
     */
    override fun serialize(model: com.google.gson.q_2): String = model.toString()

    override fun onSuccess() {}

    override fun p(stream: BufferedInputStream): x1_2? = null

    @Throws(CertificateException::class)
    override fun createCertificateFactory(type: String): CertificateFactory = CertificateFactory.getInstance(type)

    /**
     * The map's contents are ignored, so every map gives the same result.
     */
    override fun r(map: Map<*, *>): String = ""

    override fun s(reader: BufferedReader, type: Class<*>, deserializer: d_2.a_2): Any? = null

    @Throws(NoSuchAlgorithmException::class)
    override fun createAlgorithmParameters(algorithm: String): AlgorithmParameters = AlgorithmParameters.getInstance(algorithm)

    @Throws(NoSuchAlgorithmException::class)
    override fun createSecretKeyFactory(algorithm: String): SecretKeyFactory = SecretKeyFactory.getInstance(algorithm)

    /**
     * Each call builds a new empty TreeSet, so any elements added later must be mutually
     * comparable.
     */
    override fun construct(): Any = TreeSet<Any>()

    override fun init(random: SecureRandom) {}

    override fun reportClass(classDescriptor: ClassDescriptor) {}

    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyFactory(algorithm: String): KeyFactory = KeyFactory.getInstance(algorithm)

    /**
     * Writes nothing to the writer, whatever the value.
     */
    override fun z(value: Any, writer: BufferedWriter) {}
}
