package digestparams

import java.io.Serializable

/** Parameters of a digest, kept by a MAC as its inner block. */
interface DigestParams : Serializable
