package app.paymentmethods

// Content type of a list item: the item is looked up, but no type is given.
class ListItemGetter(val items: List<PaymentMethodItem>) : (Int) -> Any? {
    /**
     * The index is only checked against the list, so an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
