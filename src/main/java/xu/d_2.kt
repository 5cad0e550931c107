package xu

/** Obfuscated name of kotlin's Continuation, as the compiled suspend calls pass it. */
typealias d_2<T> = kotlin.coroutines.Continuation<T>
