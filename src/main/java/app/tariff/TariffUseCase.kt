/*
 * Declares the tariff use case and an implementation of it that has no members.
 */
package app.tariff

/** The route's tariff (the fares come with the offers). */
interface TariffUseCase

class TariffUseCaseImpl : TariffUseCase
