package jwsalgorithm

/** A JWS signing algorithm, by its name (e.g. "HS256"). */
data class JwsAlgorithm(val name: String)
