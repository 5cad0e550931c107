/*
 * Fallback hook for an unresolved pickup; the given implementation completes at once and does
 * nothing.
 */
package fallback

/** Runs when the pickup address can't be resolved. */
interface AddressFallbackUseCase {
    suspend fun execute()
}

class AddressFallbackUseCaseImpl : AddressFallbackUseCase {
    override suspend fun execute() = Unit
}
