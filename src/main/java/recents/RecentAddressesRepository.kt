/*
 * Holds the recent addresses in memory only, under a lock on the list.
 */
package recents

import com.belronex.core.domain.model.address.DomainAddress

/** The addresses chosen lately on this phone, newest first (at most [limit]). */
class RecentAddressesRepository(private val limit: Int = 5) {
    private val recents = mutableListOf<DomainAddress>()

    fun getRecentAddresses(): List<DomainAddress> = synchronized(recents) { recents.toList() }

    fun add(address: DomainAddress) = synchronized(recents) {
        // An entry with the same description is replaced and moved first. With limit 5, a sixth
        // new address drops the oldest.
        recents.removeAll { it.description == address.description }
        recents.add(0, address)
        while (recents.size > limit) recents.removeAt(recents.lastIndex)
    }
}
