package params

import org.bouncycastle.crypto.params.RSAKeyParameters
import java.math.BigInteger

/** RSA key parameters exposing the modulus as a field. */
open class RsaPrivateKeyParams(isPrivate: Boolean, @JvmField val modulus: BigInteger, exponent: BigInteger) :
    RSAKeyParameters(isPrivate, modulus, exponent)
