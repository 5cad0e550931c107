/*
 * Contract that supplies the passenger's name as a DomainResult from a suspend call.
 */
package customer

import result.DomainResult

/** The passenger's name, as an order is placed under it. */
interface CustomerNameUseCase {
    suspend fun getName(): DomainResult<String>
}
