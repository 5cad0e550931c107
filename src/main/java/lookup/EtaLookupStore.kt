/*
 * Declares an empty generic store interface and a member-less store type for DomainEta.
 */
package lookup

import app.model.DomainEta

interface ValueStore<T>

class EtaLookupStore : ValueStore<DomainEta>
