package fv

/** Obfuscated name of kotlin's Function0, as the function-reference wrappers implement it. */
typealias a_2<R> = () -> R
