/*
 * An empty class: it has no members, state or behaviour.
 */
package formatting

class PricingFormatter
