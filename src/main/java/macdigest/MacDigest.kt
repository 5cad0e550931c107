package macdigest

/** The digest a MAC runs on. */
interface MacDigest
