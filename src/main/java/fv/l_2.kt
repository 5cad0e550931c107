package fv

/** Obfuscated name of kotlin's Function1, as the function-reference wrappers implement it. */
typealias l_2<P1, R> = (P1) -> R
