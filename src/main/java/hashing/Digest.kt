package hashing

/** A message digest (the BouncyCastle digest contract). */
interface Digest : org.bouncycastle.crypto.Digest
