package keyparams

import org.bouncycastle.crypto.CipherParameters

/** A symmetric key given as raw bytes. */
class KeyParameterHolder(@JvmField val key: ByteArray) : CipherParameters
