/*
 * Declares the session use case and its empty default implementation.
 */
package app.session

/** The passenger's session (the coordinator checks it when the offer page closes). */
interface SessionUseCase

class SessionUseCaseImpl : SessionUseCase
