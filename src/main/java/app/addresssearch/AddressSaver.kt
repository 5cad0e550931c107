/*
 * The implementation is the pairing flow under another name, and save accepts a null address.
 */
package app.addresssearch

import com.belronex.core.domain.model.address.DomainAddress

/** Keeps the address picked in a search where its flow needs it. */
interface AddressSaver {
    suspend fun save(address: DomainAddress?)
}

typealias AddressSaverImpl = app.pairing.PairingFlow
