/*
 * Puts several unrelated roles in one class: hex tables, elliptic-curve signing and verifying, a
 * doubled key agreement, digest-based key derivation, table-driven multiplication of 16-byte
 * blocks, JSON body conversion, node set bookkeeping, touch reporting and a session status check.
 * Each constructor fills primary and secondary for one role. Each method casts them back to the
 * types that role stored, so calling a method on an instance built for another role throws
 * ClassCastException. Signing and verifying need init(forSigning, params) first, and ghashBlock
 * needs initHashKey first.
 */
package app.ui.node

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import bundles.BundleKeys
import common.CommonUtils
import converters.ResponseConverter
import cryptoutil.BigIntegerUtil
import cryptoutil.ByteArrays
import curve.CombMultiplier
import curve.CurveConstants
import curve.PointMath
import ecmath.KeyProvider
import ecmath.MultiplierBase
import errors.IntOverflowException
import gestures.GestureListener
import handshake.HandshakeConfig
import http.HttpBody
import jca.ProviderHolder
import json.JsonTokenReader
import kdf.KeyDerivationException
import org.bouncycastle.crypto.h_2
import org.bouncycastle.crypto.l_2
import org.bouncycastle.crypto.z_2
import params.EcKeyParams
import params.EcPrivateKeyParams
import params.EcPublicKeyParams
import params.KeyParams
import params.RandomizedParams
import params.UnifiedPrivateParams
import params.UnifiedPublicParams
import sessions.SessionCallable
import sessions.SessionEntry
import sessions.SessionRegistry
import text.CharsetConstants
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigInteger
import java.net.MalformedURLException
import java.net.URI
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap
import javax.crypto.spec.SecretKeySpec

// Объединяет несколько независимых реализаций, которые хранят состояние в общих полях primary и secondary.
class CipherHelper : SessionCallable, z_2, l_2, ResponseConverter {
    /**
     * Untyped slot whose meaning depends on the constructor used; every method casts it to the
     * type its own constructor stored.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second untyped slot; like primary, its type is fixed by the constructor and re-cast by each
     * method that reads it.
     */
    @JvmField
    var secondary: Any? = null

    // Таблицы кодирования и декодирования шестнадцатеричных цифр
    constructor() {
        // ASCII codes of '0'-'9' followed by 'a'-'f', so index 10 holds 'a'.
        primary = byteArrayOf(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102)
        // Indexed by character code, so only codes 0-127 can be looked up.
        val decodingTable = ByteArray(128)
        secondary = decodingTable

        for (index in decodingTable.indices) {
            // Marks every code as not a hex digit; decodeHex detects bad input by this negative
            // value.
            decodingTable[index] = -1
        }

        val encodingTable = primary as ByteArray
        for (index in encodingTable.indices) {
            // Inverts the encoding table, e.g. entry 97 ('a') becomes 10.
            decodingTable[encodingTable[index].toInt()] = index.toByte()
        }

        // заглавные буквы декодируются так же, как строчные
        decodingTable[65] = decodingTable[97]
        decodingTable[66] = decodingTable[98]
        decodingTable[67] = decodingTable[99]
        decodingTable[68] = decodingTable[100]
        decodingTable[69] = decodingTable[101]
        decodingTable[70] = decodingTable[102]
    }

    // Запоминает значение и текущий поток
    constructor(value: Any?) {
        this.primary = value
        this.secondary = Thread.currentThread()
    }

    // Конструктор с двумя параметрами Any? и Any?
    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    // Хранит вложенное соглашение о ключе
    constructor(agreement: z_2) {
        this.primary = agreement
    }

    // Конструктор с параметрами Context и GestureListener, создаёт GestureDetectorCompat
    constructor(context: Context, callback: GestureListener) {
        // The detector feeds the callback, and handleTouchEvent later reads both the detector and
        // the callback's gesture state.
        val detector = GestureDetectorCompat(context, callback)
        this.primary = callback
        this.secondary = detector
    }

    constructor(url: String, headers: HashMap<*, *>) {
        CommonUtils.requireNonNull(url, "url is required")

        try {
            // Only MalformedURLException is rewrapped here; other exceptions from URI.create or
            // toURL pass through unchanged.
            this.primary = URI.create(url).toURL()
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException("Failed to compose the Sentry's server URL.", e)
        }

        this.secondary = headers
    }

    // Конструктор с параметром KeyProvider, поля остаются пустыми
    constructor(keyProvider: KeyProvider)

    // Конструктор с параметром Int, создаёт два набора узлов
    constructor(primary: Int) {
        // primary collects nodes attached with inputMode true and secondary the rest; attachNode
        // and detachNode keep them apart.
        this.primary = SortedNodeSet()
        this.secondary = SortedNodeSet()
    }

    constructor(database: androidx.room.n_2) {
        this.primary = database
        // Identity-based set, so two equal but distinct objects count as separate members.
        this.secondary = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    }

    // Конструктор с параметром HandshakeConfig
    constructor(extendedHandshakeConfig: HandshakeConfig) {
        // deriveKey reads the provider from this holder and uses primary as the digest algorithm
        // name.
        this.secondary = ProviderHolder(0)
        this.primary = "SHA-256"
    }

    /**
     * Signs by turning the byte-reversed message into e and drawing a random k with n's bit
     * length. It computes r = x(k·G) mod n and s = (k·e + d·r) mod n, retrying until k, r and s
     * are all nonzero. It needs init(true, ...) so that primary holds the private key and
     * secondary the SecureRandom.
     */
    override fun a(message: ByteArray): Array<BigInteger> {
        val digest = ByteArrays.reverse(message)
        val e = BigInteger(1, digest)
        val key = primary as EcKeyParams
        val domain = key.domain
        val n = domain.order
        val secret = (key as EcPrivateKeyParams).secret
        val multiplier: MultiplierBase = CombMultiplier()

        while (true) {
            val k = BigIntegerUtil.randomOfBits(n.bitLength(), secondary as SecureRandom)
            val zero = CurveConstants.ZERO
            if (k != zero) {
                // The point must be normalized before its affine x coordinate is read.
                val point = multiplier.multiply(domain.generator, k).normalize()
                point.checkNormalized()
                val r = point.x.toBigInteger().mod(n)
                if (r != zero) {
                    val s = k.multiply(e).add(secret.multiply(r)).mod(n)
                    if (s != zero) {
                        return arrayOf(r, s)
                    }
                }
            }
        }
    }

    /**
     * Rejects r or s outside 1..n-1. Otherwise it computes v from e, z1 = s·v and z2 = (n−r)·v mod
     * n, and accepts only when x(z1·G + z2·Q) mod n equals r. With n = 7 and r = 3, z2 = 4·v mod
     * 7.
     */
    override fun b(r: BigInteger, s: BigInteger, message: ByteArray): Boolean {
        val digest = ByteArrays.reverse(message)
        val e = BigInteger(1, digest)
        val n = (primary as EcKeyParams).domain.order
        val one = CurveConstants.ONE

        if (r.compareTo(one) >= 0 && r.compareTo(n) < 0 && s.compareTo(one) >= 0 && s.compareTo(n) < 0) {
            val v = BigIntegerUtil.modInverse(n, e)
            val z1 = s.multiply(v).mod(n)
            val z2 = n.subtract(r).multiply(v).mod(n)
            val key = primary as EcKeyParams
            val point = PointMath.sumOfTwoMultiplies(
                key.domain.generator,
                z1,
                (key as EcPublicKeyParams).point,
                z2,
            ).normalize()

            // The point at infinity has no x coordinate, so the signature is rejected.
            if (point.isInfinity()) {
                return false
            }

            point.checkNormalized()
            return point.x.toBigInteger().mod(n) == r
        }

        return false
    }

    /**
     * Reuses the reader cached on the body, or creates one with the content type's charset (UTF-8
     * by default) and caches it. It parses one value with the adapter in secondary. A document
     * with trailing tokens is an error, and the body is closed even when parsing throws.
     */
    override fun convert(value: Any?): Any? {
        val body = value as HttpBody
        val gson = primary as com.google.gson.j_2
        var reader = body.reader

        if (reader == null) {
            val charset = body.contentType()?.charset(CharsetConstants.UTF_8)
            reader = HttpBody.BodyReader(body.source(), charset ?: CharsetConstants.UTF_8)
            body.reader = reader
        }

        val jsonReader = JsonTokenReader(reader)
        // Leniency follows the j flag of the instance held in primary.
        jsonReader.lenient = gson.j

        val result = try {
            val parsed = (secondary as com.google.gson.x_2).a(jsonReader)
            // 10 означает конец документа
            if (jsonReader.peekToken() != 10) {
                throw com.google.gson.o_2("JSON document was not fully consumed.")
            }
            parsed
        } finally {
            body.close()
        }

        return result
    }

    /**
     * A node goes into secondary only if it is not already in primary at that moment, so calling
     * with true after false can leave it in both sets.
     */
    fun attachNode(node: androidx.compose.ui.node.e_2, inputMode: Boolean) {
        if (inputMode) {
            (primary as SortedNodeSet).add(node)
        } else {
            if (!(primary as SortedNodeSet).contains(node)) {
                (secondary as SortedNodeSet).add(node)
            }
        }
    }

    /**
     * Runs the nested agreement twice into the same buffer, the second result starting nested.h()
     * bytes after off. buf therefore needs h() bytes from off, and the publicKey cast throws if
     * the type is wrong.
     */
    override fun e(publicKey: KeyParams?, buf: ByteArray, off: Int) {
        publicKey as UnifiedPublicParams

        val agreement = primary as z_2
        agreement.init(null)
        agreement.e(null, buf, off)
        agreement.init(null)
        agreement.e(null, buf, agreement.h() + off)
    }

    // Функция decodeHex
    @Throws(IOException::class)
    fun decodeHex(
        off: Int,
        length: Int,
        str: String?,
    ): ByteArray {
        // Turns pairs of hex characters into bytes using the table built by the no-argument
        // constructor.
        if (str == null) {
            throw NullPointerException("'str' cannot be null")
        }

        // Written as off > length - len so that off + length cannot overflow.
        if (off < 0 || length < 0 || off > str.length - length) {
            throw IndexOutOfBoundsException("invalid offset and/or length specified")
        }

        if ((1 and length) != 0) {
            throw IOException("a hexadecimal encoding must have an even number of characters")
        }

        // E.g. 6 characters give 3 bytes.
        val daLen = length ushr 1
        val da = ByteArray(daLen)

        var i = 0
        var j = off

        while (i < daLen) {
            val c1 = str[j++]
            val c2 = str[j++]

            val d1 = secondary as ByteArray
            val d2 = secondary as ByteArray
            // Both lookups use the same table. "a3" gives 10 shl 4 or 3 = 163, stored as byte -93.
            // An invalid character contributes -1, which keeps d negative whichever position it is
            // in. A character code above 127 throws ArrayIndexOutOfBoundsException instead.
            val d = ((d1[c1.code].toInt() shl 4) or d2[c2.code].toInt())

            if (d < 0) {
                throw IOException("invalid characters encountered in Hex string")
            }

            da[i] = d.toByte()
            i++
        }

        return da
    }

    // Функция deriveKey: выводит 256-битный ключ AES из общего секрета
    @Throws(KeyDerivationException::class)
    fun deriveKey(
        keyLen: SecretKeySpec,
        z: ByteArray,
        t2: ByteArray,
        v2: ByteArray,
        t1: ByteArray,
        v1: ByteArray,
    ): SecretKeySpec {
        // Each round hashes a counter, keyLen's encoded bytes and the concatenation of z, t2, v2,
        // t1 and v1. The outputs are appended until at least 256 bits exist, then cut to 32 bytes.
        val ds = CommonUtils.concat(z, t2, v2, t1, v1)
        val os = ByteArrayOutputStream()
        val provider = (secondary as ProviderHolder).provider

        val digest: MessageDigest = try {
            if (provider == null) {
                // A null provider means the default provider lookup by name.
                MessageDigest.getInstance(primary as String?)
            } else {
                MessageDigest.getInstance(primary as String?, provider)
            }
        } catch (e: NoSuchAlgorithmException) {
            throw KeyDerivationException("Couldn't get message digest for KDF: ${e.message}", e)
        }

        // Rejects a bit count that does not fit an Int before it is used in integer division.
        val digestBits = digest.digestLength * 8L
        if (digestBits.toInt().toLong() != digestBits) {
            throw IntOverflowException()
        }
        // ceil(256 / digestBits): SHA-256 gives 511/256 = 1 round, a 160-bit digest gives 415/160
        // = 2 rounds, or 40 bytes.
        val countMax = (digestBits.toInt() + 256 - 1) / digestBits.toInt()

        for (count in 1..countMax) {
            digest.update(androidx.room.m_2.x1(count))
            digest.update(keyLen.encoded)
            if (ds != null) {
                digest.update(ds)
            }
            try {
                // digest() also resets the digest, so each round starts fresh.
                os.write(digest.digest())
            } catch (e: IOException) {
                throw KeyDerivationException(
                    androidx.activity.result.e_2.e(e, StringBuilder("Couldn't write derived key: ")),
                    e,
                )
            }
        }

        val derivedKey = os.toByteArray()

        return if (derivedKey.size == 32) {
            SecretKeySpec(derivedKey, "AES")
        } else {
            // Output is never shorter than 32 bytes, so this branch only truncates.
            SecretKeySpec(CommonUtils.copyRange(0, 32, derivedKey), "AES")
        }
    }

    override fun getOrder(): BigInteger {
        return (primary as EcKeyParams).domain.order
    }

    /**
     * Twice the nested size, because e writes two nested results back to back.
     */
    override fun h(): Int {
        return (primary as z_2).h() * 2
    }

    override fun init(params: h_2?) {
        // The nullable cast accepts null params.
        secondary = params as UnifiedPrivateParams?
    }

    // Функция initHashKey
    fun initHashKey(bs: ByteArray) {
        // On the first call it allocates 256 entries of two longs each. Later calls OR together
        // the byte differences between the stored key and bs, and return early when the key is
        // unchanged. Only the first 16 bytes of bs are used.
        if (secondary as kotlin.Array<LongArray>? == null) {
            secondary = kotlin.Array(256) { kotlin.LongArray(2) }
        } else {
            val pri = primary as ByteArray
            var acc = 0

            for (i in 0 until 16) {
                acc = acc or (pri[i].toInt() xor bs[i].toInt())
            }

            // ключ не изменился
            if ((((acc ushr 1) or (acc and 1)) - 1) shr 31 == -1) {
                return
            }
        }

        primary = ByteArray(16)

        bs.copyInto(primary as ByteArray, 0, 0, 16)

        val primaryArray = primary as ByteArray

        // Entry 1 holds the key as two longs, high word first, then is reshaped in place by the
        // 7-bit shifts below.
        val daArray = (secondary as kotlin.Array<LongArray>)[1]
        var offset = 0
        for (index in 0 until 2) {
            val high = MultiplierBase.bigEndianToInt(offset, primaryArray)
            daArray[index] = (MultiplierBase.bigEndianToInt(offset + 4, primaryArray).toLong() and 0xffffffffL) or
                ((high.toLong() and 0xffffffffL) shl 32)
            offset += 8
        }

        val hOld0 = daArray[0]
        val hOld1 = daArray[1]
        val reduced = hOld1 shl 57

        daArray[0] = (hOld0 ushr 7) xor (reduced xor (reduced ushr 1) xor (reduced ushr 2) xor (reduced ushr 7))
        daArray[1] = (hOld1 ushr 7) or (hOld0 shl 57)

        // Builds each even entry from entry i/2 by a one-bit shift with reduction, and each odd
        // entry as entry i xor entry 1. For example, 2 comes from 1 and 3 = 2 xor 1. Every entry
        // depends only on smaller indexes, and entry 0 stays zero.
        for (i in 2 until 256 step 2) {
            val table = secondary as kotlin.Array<LongArray>
            val h1 = table[i shr 1]
            val h2 = table[i]

            val hTmp0 = h1[0]
            val hTmp1 = h1[1]

            // Arithmetic shift gives 0 or −1 depending on the top bit, selecting whether the
            // reduction applies.
            val reduction = hTmp0 shr 63
            h2[0] = ((hTmp0 xor (-0x1f00000000000000L and reduction)) shl 1) or (hTmp1 ushr 63)
            // -reduction is 0 or 1, carrying the shifted-out bit.
            h2[1] = (hTmp1 shl 1) or -reduction

            val h3 = table[1]
            val h4 = table[i + 1]

            h4[0] = h2[0] xor h3[0]
            h4[1] = h3[1] xor h2[1]
        }
    }

    // Функция ghashBlock
    fun ghashBlock(y: ByteArray) {
        // Multiplies the 16-byte block y in place by the table built in initHashKey. It starts
        // from byte 15's entry, then for bytes 14 down to 0 shifts the accumulator right 8 bits,
        // folds the shifted-out byte back and xors in that byte's entry. The result is written
        // back into y, high long first.
        val daArray = secondary as kotlin.Array<LongArray>
        // Masking maps negative bytes to indexes 0-255.
        val daYIndex = 0xff and y[15].toInt()

        var z0 = daArray[daYIndex][0]
        var z1 = daArray[daYIndex][1]

        for (i in 14 downTo 0) {
            val hxArray = secondary as kotlin.Array<LongArray>
            val hxIndex = 0xff and y[i].toInt()
            val hx0 = hxArray[hxIndex][0]
            val hx1 = hxArray[hxIndex][1]

            // The low byte of z1, moved to the top so it can be folded back through shifts 0, 1, 2
            // and 7.
            val reduce = z1 shl 56

            z1 = (z1 ushr 8) or (z0 shl 56)
            z1 = z1 xor hx1

            z0 = (z0 ushr 8) xor hx0 xor reduce xor (reduce ushr 1) xor (reduce ushr 2) xor (reduce ushr 7)
        }

        MultiplierBase.longToBigEndian(0, z0, y)
        MultiplierBase.longToBigEndian(8, z1, y)
    }

    // Функция handleTouchEvent
    fun handleTouchEvent(event: MotionEvent) {
        (secondary as GestureDetectorCompat).a.a.onTouchEvent(event)

        // Reporting happens only when the finger lifts; other actions only update the detector.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val window = (primary as GestureListener).windowRef.get()
            val decorView = window?.decorView

            // Reports only when a gesture was detected and both the window's decor view and the
            // target view still exist.
            if ((primary as GestureListener).gestureType != 0) {
                val targetView = (primary as GestureListener).targetRef.get()

                if (decorView != null && targetView != null) {
                    val context = (primary as GestureListener).contextRef.get()
                    // Resolves a name for the target's view id with the stored context before
                    // reporting.
                    val resolvedName = androidx.room.m_2.i1(targetView.id, context)
                    (primary as GestureListener).report(targetView, resolvedName, event)
                    androidx.room.m_2.g1((primary as GestureListener).options, targetView)
                }
            }

            (primary as GestureListener).targetRef.clear()
            (primary as GestureListener).gestureType = 0
            (primary as GestureListener).startY = 0F
            (primary as GestureListener).startX = 0F
        }
    }

    /**
     * Removes from both sets, since attachNode may have placed the node in either or both.
     */
    fun detachNode(node: androidx.compose.ui.node.e_2) {
        (primary as SortedNodeSet).remove(node)
        (secondary as SortedNodeSet).remove(node)
    }

    /**
     * Returns true when session_id is absent or 0, which is what Bundle.getInt yields for a
     * missing key, or when the id is not registered. It returns false when the stored status is 6.
     * Otherwise it returns the negation of K1 applied to the stored status and the bundle's
     * status.
     */
    override fun call(): Any? {
        val registry = primary as SessionRegistry
        val bundle = secondary as Bundle
        val sessionId = bundle.getInt("session_id")
        val result: Boolean

        if (sessionId == 0) {
            result = true
        } else {
            val sessions = registry.sessionStates
            if (!sessions.containsKey(sessionId)) {
                result = true
            } else {
                val entry = sessions[sessionId] as SessionEntry
                if (entry.state.status == 6) {
                    result = false
                } else {
                    val status = bundle.getInt(BundleKeys.key("status", SessionRegistry.packNameOf(bundle)))
                    result = !androidx.room.m_2.K1(entry.state.status, status)
                }
            }
        }

        return result
    }

    /**
     * For signing with RandomizedParams it takes both the random source and the key from them.
     * Plain signing params get the random source from k_2.a(). Verifying stores only the public
     * key and leaves secondary as it was.
     */
    override fun init(forSigning: Boolean, params: h_2?) {
        val key: EcKeyParams?
        if (forSigning) {
            if (params is RandomizedParams) {
                secondary = params.random
                primary = params.parameters as EcPrivateKeyParams?
                return
            }
            secondary = org.bouncycastle.crypto.k_2.a()
            key = params as EcPrivateKeyParams?
        } else {
            key = params as EcPublicKeyParams?
        }
        primary = key
    }

    companion object {
        // Функция isWhitespace
        @JvmStatic
        fun isWhitespace(c: Char): Boolean {
            // Only newline, carriage return, tab and space count; form feed, for example, returns
            // false.
            return c == '\n' || c == '\r' || c == '\t' || c == ' '
        }
    }
}
