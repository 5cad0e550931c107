package jwsheader

/** Header parameters of a JWS object; [kind] picks the set it belongs to. */
class JwsHeaderMap(@JvmField val kind: Int) : HashMap<String, Any?>()
