/*
 * Declares the suspend lookup from free text and a language code to one address result.
 */
package addressapi

import com.belronex.core.domain.model.address.DomainAddress
import on.Result as Result2

/** Resolves free text to one address, in the given language. */
interface AddressDataSource {
    suspend fun searchAddress(query: String, language: String): Result2<DomainAddress>
}
