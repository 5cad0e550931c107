/*
 * Declares marker types with no members: a generic value cache and its pickup ETA form.
 */
package pickupeta

import app.model.DomainEta

interface ValueCache<T>

class PickupEtaCache : ValueCache<DomainEta>
