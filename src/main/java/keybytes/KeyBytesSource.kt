package keybytes

/** A source of key bytes, kept by a MAC as its outer block. */
interface KeyBytesSource
