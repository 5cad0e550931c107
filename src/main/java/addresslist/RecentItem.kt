/*
 * The list item holds a RecentAddress, which in turn holds the domain address.
 */
package addresslist

import com.belronex.core.domain.model.address.DomainAddress

/** A recently chosen address in the search list. */
data class RecentItem(val item: RecentAddress)

data class RecentAddress(val address: DomainAddress)
