/*
 * An enum of four discount kinds with no fields or behaviour.
 */
package discount

enum class DiscountType { PROMO, LOYALTY, CORPORATE, OTHER }
