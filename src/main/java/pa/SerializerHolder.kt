/*
 * Collects many unrelated roles in one class, which keeps a single untyped value field and
 * implements several interfaces. The roles are elliptic-curve point decoding from a stream, a
 * byte-table multiplier over four-long elements, X25519 key agreement and key-pair creation, JSON
 * output of arbitrary values to a Sentry ObjectWriter, supertype traversal for GraphSearch, float
 * lookup in nested maps, stale-file cleanup and context providing. Each method casts value to the
 * type its role needs, so an instance serves only the role its constructor, setValue or init
 * prepared. initTable must run before multiplyH, and init before e. serializeValue,
 * serializeCollection and serializeMap recurse into one another.
 */
package pa

import a1.BookingStateHolder
import android.content.Context
import c0.DateFormatter
import d5.X25519Field
import io.sentry.ILogger
import io.sentry.JsonSerializable
import io.sentry.ObjectWriter
import io.sentry.SentryLevel
import io.sentry.vendor.gson.stream.JsonWriter
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.URI
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicIntegerArray
import o3.ReflectionSerializer
import org.bouncycastle.crypto.b_2
import org.bouncycastle.crypto.h_2
import org.bouncycastle.crypto.t_2
import org.bouncycastle.crypto.z_2
import qa.ContextHolder
import qa.ContextModule
import qa.JsonValueWriter
import qa.TipPostTripViewModel
import tx.GraphSearch
import uv.JavaAnalogueResolver
import v00.TableMultiplier
import va.Provider
import vv.ClassDescriptor
import x00.AsymmetricKey
import x00.ComponentBase
import x00.CurveParameters
import x00.KeyPairFactory
import x00.LazyProvider
import x00.X25519PrivateKey
import x00.X25519PublicKey
import ya.SuccessListener

/**
 * kind is read only by the (initial, kind) constructor and by toString; every other method depends
 * solely on what value holds.
 */
class SerializerHolder(@JvmField val kind: Int) : Provider, SuccessListener, GraphSearch.Neighbors, z_2, b_2, TableMultiplier, t_2 {
    /**
     * Shared state for every interface method; a holder prepared for one role throws
     * ClassCastException when used for another.
     */
    @JvmField
    var value: Any? = null

    constructor(value: Any?, kind: Int) : this(kind) {
        this.value = value
    }

    /**
     * Kind 2 with an empty HashMap is the shape getFloat reads: outer keys map to inner HashMaps
     * from a name to a FloatArray.
     */
    constructor() : this(2) {
        value = HashMap<Any?, Any?>()
    }

    constructor(initial: Int, kind: Int) : this(kind) {
        // Kind 8 gets the ReflectionSerializer that serializeValue falls back on for unrecognised
        // objects; any other kind gets a counter starting at initial.
        value = if (kind != 8) AtomicInteger(initial) else ReflectionSerializer(initial, 1)
    }

    override fun a(stream: ByteArrayInputStream): AsymmetricKey {
        val encoding = stream.read()

        return when (encoding) {
            2, 3 -> {
                // Prefixes 2 and 3 carry one coordinate: the field size rounded up to whole bytes,
                // plus the prefix byte, so a 256-bit field gives (256 + 7) / 8 + 1 = 33 bytes.
                val y = ByteArray((((value as CurveParameters).curve.fieldSize() + 7) / 8) + 1)
                // The prefix was already consumed from the stream, so it is put back at y[0] and
                // decodePoint receives the whole encoding.
                y[0] = encoding.toByte()
                DateFormatter.readFully(stream, y, 1, y.size - 1)
                ComponentBase((value as CurveParameters).curve.decodePoint(y), (value as CurveParameters))
            }
            4, 6, 7 -> {
                // Prefixes 4, 6 and 7 carry two coordinates, so the same 256-bit field needs 2 *
                // 32 + 1 = 65 bytes.
                val y = ByteArray(2 * ((((value as CurveParameters).curve.fieldSize() + 7) / 8)) + 1)
                y[0] = encoding.toByte()
                DateFormatter.readFully(stream, y, 1, y.size - 1)
                ComponentBase((value as CurveParameters).curve.decodePoint(y), (value as CurveParameters))
            }
            // Prefix 0 gets its own message; any other prefix, including -1 from an already
            // exhausted stream, is reported in hex by the last branch.
            0 -> {
                throw IOException("Sender's public key invalid.")
            }
            else -> {
                throw IOException("Sender's public key has invalid point encoding 0x" + Integer.toString(encoding, 16))
            }
        }
    }

    // Multiplies ls in place, one byte at a time, using the table built by initTable
    override fun multiplyH(ls: LongArray) {
        // Works Horner-style: vs starts as the table entry for the top byte of ls (the top of
        // ls[3]), and each pass shifts vs left by one byte and combines in the entry for the next
        // lower byte, down to byte 0; the table must already exist from initTable.
        val vs = LongArray(4)
        AppExtensions.copy((value as Array<LongArray>)[(ls[3] ushr 56).toInt() and 0xff], vs)

        var vPos = 30
        while (vPos >= 0) {
            val x0 = vs[0]
            val x1 = vs[1]
            val x2 = vs[2]
            val x3 = vs[3]
            // l is the byte shifted out of vs[3]; the next line folds it back into vs[0] instead
            // of dropping it.
            val l = x3 ushr 56
            vs[0] = (x0 shl 8) xor l xor (l shl 2) xor (l shl 5) xor (l shl 10)
            vs[1] = (x0 ushr 56) or (x1 shl 8)
            vs[2] = (x2 shl 8) or (x1 ushr 56)
            vs[3] = (x3 shl 8) or (x2 ushr 56)
            // Byte vPos sits in word vPos / 8 at bit offset (vPos mod 8) * 8; for vPos = 30 that
            // is ls[3] shifted right by 48.
            AppExtensions.add((value as Array<LongArray>)[(ls[vPos ushr 3] ushr ((vPos and 7) shl 3)).toInt() and 0xff], vs, vs)
            vPos--
        }

        AppExtensions.copy(vs, ls)
    }

    // Builds the 256-entry table of multiples of ls; does nothing when ls is already the stored value
    override fun initTable(ls: LongArray) {
        val v = value as Array<LongArray>?
        if (v == null) {
            // A fresh table is all zero, and entry 0 is never written afterwards, so it stays
            // zero.
            value = Array(256, init = { LongArray(4) })
        } else {
            val t0 = v[1]
            // The word-wise XORs are ORed together, giving zero only when all four words of ls
            // match entry 1; every word is examined with no early exit.
            if (((ls[0] xor t0[0]) or 0L or (ls[1] xor t0[1]) or (ls[2] xor t0[2]) or (ls[3] xor t0[3])) == 0L) {
                return
            }
        }

        // Entry 1 holds ls itself, and every other entry is derived from it.
        AppExtensions.copy(ls, (value as Array<LongArray>)[1])

        var vPos = 2
        // Each pass fills an even entry and the odd one after it; entry vPos / 2 always has a
        // smaller index and so is already filled, e.g. entry 6 comes from entry 3.
        while (vPos < 256) {
            val v = value as Array<LongArray>
            val tPos = v[vPos shr 1]
            val ti = v[vPos]

            val x0 = tPos[0]
            val x1 = tPos[1]
            val x2 = tPos[2]
            val x3 = tPos[3]
            // The even entry is entry vPos / 2 shifted left one bit across the four words, and the
            // bit shifted out of x3 is folded back into the low word through the 0x425 mask.
            ti[0] = ((x3 shr 63) and 0x425L) xor (x0 shl 1)
            ti[1] = (x0 ushr 63) or (x1 shl 1)
            ti[2] = (x2 shl 1) or (x1 ushr 63)
            ti[3] = (x3 shl 1) or (x2 ushr 63)

            // The odd entry is the even one combined with entry 1, e.g. entry 7 from entries 6 and
            // 1.
            AppExtensions.add(ti, v[1], v[vPos + 1])

            vPos += 2
        }
    }

    // Collects the Java analogues of the direct supertypes of a class
    override fun getNeighbors(o: Any?): Iterable<*> {
        // value must be a JavaAnalogueResolver.
        val resolver = value as JavaAnalogueResolver
        val descriptor = o as ClassDescriptor
        val supertypes = descriptor.getTypeConstructor().getSupertypes()
        val list = ArrayList<Any>()
        // A supertype is skipped when its declaration is missing, is not a ClassDescriptor or has
        // no analogue; the rest keep the supertype order.
        for (type in supertypes) {
            val classifier = type.getConstructor().getDeclarationDescriptor()
            val original = classifier?.getOriginal()
            val classDescriptor = original as? ClassDescriptor
            val analogue = if (classDescriptor != null) resolver.javaAnalogue(classDescriptor) else null
            if (analogue != null) {
                list.add(analogue)
            }
        }
        return list
    }

    fun getFloat(str: String, o: Any): Float {
        // Returns NaN on every miss: the outer key is absent, the inner map is null, the name is
        // absent, or the array is null or empty; otherwise it returns the first element.
        if (!(value as HashMap<*, *>).containsKey(o))
            return Float.NaN
        val hashMap = (value as HashMap<*, *>)[o] as HashMap<*, *>?
        val value: FloatArray?
        if (hashMap != null && hashMap.containsKey(str)) {
            value = hashMap[str] as FloatArray?
            if (value == null) {
                return Float.NaN
            }
            if (value.size > 0) {
                return value[0]
            }
        }

        return Float.NaN
    }

    fun setValue(value: Any?) {
        this.value = value
    }

    /**
     * A null value goes straight to the writer's k() call.
     */
    fun serializeValue(writer: ObjectWriter, iLogger: ILogger, o: Any?) {
        if (o == null) {
            ((writer as JsonValueWriter).writer as JsonWriter).k()
        } else {
            // Branch order matters: JsonSerializable is tested before Collection and Map, so a
            // type that is both uses its own serialize.
            when (o) {
                is Char -> (writer as JsonValueWriter).stringValue(o.toString())
                is String -> (writer as JsonValueWriter).stringValue(o)
                is Boolean -> (writer as JsonValueWriter).booleanValue(o)
                is Number -> (writer as JsonValueWriter).numberValue(o)
                is Date -> {
                    // A failure is logged at ERROR and then handled by the same k() call used for
                    // null.
                    try {
                        (writer as JsonValueWriter).stringValue(BookingStateHolder.formatDate(o))
                    } catch (e: Exception) {
                        iLogger.log(SentryLevel.ERROR, "Error when serializing Date", e)
                        ((writer as JsonValueWriter).writer as JsonWriter).k()
                    }
                }
                is TimeZone -> try {
                    (writer as JsonValueWriter).stringValue(o.getID())
                } catch (e: Exception) {
                    iLogger.log(SentryLevel.ERROR, "Error when serializing TimeZone", e)
                    ((writer as JsonValueWriter).writer as JsonWriter).k()
                }
                is JsonSerializable -> o.serialize(writer, iLogger)
                is Collection<*> -> serializeCollection(writer, iLogger, o)
                is Map<*, *> -> serializeMap(writer, iLogger, o)
                is Locale -> (writer as JsonValueWriter).stringValue(o.toString())
                is AtomicIntegerArray -> {
                    val charset: Charset = io.sentry.util.c_2.a
                    // The atomic array is copied element by element into a list of boxed ints and
                    // written as an ordinary collection.
                    val length = o.length()
                    val list = ArrayList<Any?>(length)
                    for (i in 0 until length) {
                        list.add(Integer.valueOf(o.get(i)))
                    }
                    serializeCollection(writer, iLogger, list)
                }
                is AtomicBoolean -> (writer as JsonValueWriter).booleanValue(o.get())
                is URI -> (writer as JsonValueWriter).stringValue(o.toString())
                is InetAddress -> (writer as JsonValueWriter).stringValue(o.toString())
                is UUID -> (writer as JsonValueWriter).stringValue(o.toString())
                is Currency -> (writer as JsonValueWriter).stringValue(o.toString())
                is Calendar -> serializeMap(writer, iLogger, io.sentry.util.c_2.a(o))
                else -> {
                    when {
                        // Any other array, primitive or not, is read through reflection into a
                        // List that serializeCollection can walk.
                        o.javaClass.isArray -> serializeCollection(writer, iLogger, List(java.lang.reflect.Array.getLength(o)) { java.lang.reflect.Array.get(o, it) })
                        o.javaClass.isEnum -> (writer as JsonValueWriter).stringValue(o.toString())
                        else -> {
                            try {
                                // Unknown types go through the ReflectionSerializer in value, and
                                // its result is serialized again. Without the kind 8 constructor
                                // the cast throws, and the "[OBJECT]" placeholder is written.
                                serializeValue(writer, iLogger, (value as ReflectionSerializer).toSerializable(iLogger, o))
                            } catch (e: Exception) {
                                iLogger.log(SentryLevel.ERROR, "Failed serializing unknown object.", e)
                                (writer as JsonValueWriter).stringValue("[OBJECT]")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun e(publicValue: AsymmetricKey, sharedSecret: ByteArray, sharedSecretOff: Int) {
        // Needs init to have stored the private key; the peer's u-coordinate is the first 32 bytes
        // of its data.
        val privateKey = value as X25519PrivateKey
        val other = publicValue as X25519PublicKey

        val uBytes = ByteArray(32)
        other.data.copyInto(uBytes, 0, 0, 32)

        val k = IntArray(8)
        for (i in k.indices) {
            // The scalar is built little-endian, four bytes per int; the fourth byte needs no mask
            // because shl 24 discards its sign-extended bits.
            k[i] = privateKey.data[0 + i * 4].toInt() and 0xff or
                    ((privateKey.data[0 + i * 4 + 1].toInt() and 0xff) shl 8) or
                    ((privateKey.data[0 + i * 4 + 2].toInt() and 0xff) shl 16) or
                    (privateKey.data[0 + i * 4 + 3].toInt() shl 24)
        }
        // X25519 clamping: clearing the low three bits makes the scalar a multiple of 8, and bit
        // 255 is cleared while bit 254 is set, so the top bit is always known.
        k[0] = k[0] and 7.inv()
        k[7] = (k[7] and 0x7FFFFFFF or 0x40000000)

        val x1 = IntArray(10).also { scalar1 ->
            X25519Field.decode(0, 0, uBytes, scalar1)
            X25519Field.decode(16, 5, uBytes, scalar1)
            // Keeps only the low 24 bits of the last limb before the ladder uses x1.
            scalar1[9] = scalar1[9] and 0xffffff
        }
        val x2 = IntArray(10).also { X25519Field.copy(0, 0, x1, it) }
        // (x2, z2) starts as the input point in projective form, and (x3, z3) starts as (1, 0).
        val z2 = IntArray(10).also { it[0] = 1 }

        val x3 = IntArray(10).also { it[0] = 1 }
        val z3 = IntArray(10)
        val t1 = IntArray(10)
        val t2 = IntArray(10)

        // Montgomery ladder over the clamped scalar, from bit 254 down to bit 3
        var pos = 254
        // swap starts at 1 because clamping always sets bit 254.
        var swap = 1
        while (true) {
            X25519Field.apm(x3, z3, t1, x3)
            X25519Field.apm(x2, z2, z3, x2)
            X25519Field.mul(t1, x2, t1)
            X25519Field.mul(x3, z3, x3)
            X25519Field.sqr(z3, z3)
            X25519Field.sqr(x2, x2)
            X25519Field.sub(z3, x2, t2)
            X25519Field.mulA24(t2, z2)
            X25519Field.add(z2, x2, z2)
            X25519Field.mul(z2, t2, z2)
            X25519Field.mul(x2, z3, x2)
            X25519Field.apm(t1, x3, x3, z3)
            X25519Field.sqr(x3, x3)
            X25519Field.sqr(z3, z3)
            X25519Field.mul(z3, x1, z3)

            // Each pass reads the next lower bit, and swapping by swap xor bit exchanges the pairs
            // only when consecutive bits differ.
            val bit = (k[--pos ushr 5] ushr (pos and 0x1F)) and 1
            swap = swap xor bit

            X25519Field.cswap(swap, x2, x3)
            X25519Field.cswap(swap, z2, z3)

            swap = bit

            // The last bit read is bit 2, which clamping zeroed, so the final cswap only settles
            // the swap still pending from bit 3.
            if (pos < 3) {
                break
            }
        }

        // Three doublings for the cleared low bits
        for (i in 0..2) {
            // Fresh temporaries are used on each pass, while x2 and z2 are overwritten with the
            // doubled point.
            val tmp1 = IntArray(10)
            val tmp2 = IntArray(10)
            X25519Field.apm(x2, z2, tmp1, tmp2)
            X25519Field.sqr(tmp1, tmp1)
            X25519Field.sqr(tmp2, tmp2)
            X25519Field.mul(tmp1, tmp2, x2)
            X25519Field.sub(tmp1, tmp2, tmp1)
            X25519Field.mulA24(tmp1, z2)
            X25519Field.add(z2, tmp2, z2)
            X25519Field.mul(z2, tmp1, z2)
        }

        // Converts to affine form, x = x2 / z2, by inverting z2.
        X25519Field.inv(z2, z2)
        X25519Field.mul(x2, z2, x2)

        X25519Field.normalize(x2)

        // The two encode calls write at sharedSecretOff and at sharedSecretOff + 16, filling the
        // 32 bytes that h() reports.
        X25519Field.encode(0, sharedSecretOff, sharedSecret, x2)
        X25519Field.encode(5, sharedSecretOff + 16, sharedSecret, x2)

        // All 32 bytes are ORed before testing, so an all-zero result makes check throw
        // IllegalStateException after the buffer has already been written.
        var r = 0
        for (i in 0 until 32) {
            r = r or sharedSecret[sharedSecretOff + i].toInt()
        }
        check(r != 0) { "X25519 agreement failed" }
    }

    override fun h(): Int {
        return 32
    }

    override fun init(param: h_2) {
        // Stores the private key that e reads, so it must be called before e.
        value = param as X25519PrivateKey
    }

    // Writes the collection as a JSON array directly on the underlying JSON writer
    fun serializeCollection(writer: ObjectWriter, iLogger: ILogger, list: Collection<*>) {
        val valueWriter = writer as JsonValueWriter
        val jsonWriter = valueWriter.writer as JsonWriter
        // Works on JsonWriter internals: after C() and e(), it pushes 1 onto stack d at index q,
        // doubling the array when full (32 slots become 64). It then writes '[' (char 91) and each
        // element, and g(1, 2, ']') closes the array.
        jsonWriter.C()
        jsonWriter.e()
        val size = jsonWriter.q
        val stack = jsonWriter.d
        if (size == stack.size) {
            jsonWriter.d = stack.copyOf(size * 2)
        }
        jsonWriter.d[jsonWriter.q++] = 1
        jsonWriter.c.write(91)
        for (o in list) {
            serializeValue(writer, iLogger, o)
        }
        (valueWriter.writer as JsonWriter).g(1, 2, ']')
    }

    fun serializeMap(writer: ObjectWriter, iLogger: ILogger, map: Map<*, *>) {
        val valueWriter = writer as JsonValueWriter
        valueWriter.beginObject()
        for (key in map.keys) {
            // Non-String keys are skipped silently, so a map keyed only by numbers comes out as an
            // empty object.
            val p1 = if (key is String) key
            else continue
            valueWriter.name(p1)
            serializeValue(valueWriter, iLogger, map[key])
        }
        valueWriter.endObject()
    }

    override fun d(): JsonValueWriter {
        // value may be a SecureRandom or null; the generated pair and the factory are returned
        // together in a JsonValueWriter of kind 3.
        val factory = KeyPairFactory(value as SecureRandom?)
        val pair: LazyProvider = factory.generate()
        return JsonValueWriter(3, pair, factory)
    }

    override fun onSuccess(data: Any?) {
        val viewModel = value as TipPostTripViewModel
        val paths = data as List<*>
        val c = viewModel.versionProvider.version()
        for (file in viewModel.listFiles() as ArrayList<File>) {
            // A file is deleted only when its name is absent from data and its version differs
            // from the current one; matching either one keeps it.
            if (!paths.contains(file.name) && TipPostTripViewModel.fileVersion(file, true) != c) {
                TipPostTripViewModel.delete(file)
            }
        }
    }

    override fun get(): Any {
        // value must be a Provider that is also a ContextModule, and each call returns a new
        // ContextHolder.
        val context: Context = ((value as Provider) as ContextModule).context()
        return ContextHolder(context)
    }

    override fun toString(): String = when(kind) {
        // Kind 10 shows value in angle brackets, giving "<null>" when it is null; other kinds use
        // Object.toString.
        10 -> "<${value as String?}>"
        else -> super.toString()
    }
}
