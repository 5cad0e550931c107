/*
 * Holds the data for one list row. The secondary constructor builds the same row for callers that
 * use the text1/text2 and startIcon/endIcon names.
 */
package app.listitem

/**
 * A list row: its title, optional detail lines, icons at its start and end, the spoken text and what a tap does.
 * The second constructor takes the names the onboarding payment list builds it with (listitem.CouponContent).
 */
data class ListItemData(
    val title: String,
    val leadingIcon: ListItemIcon? = null,
    val trailingIcon: ListItemIcon? = null,
    val onClick: () -> Unit = {},
    val id: String? = null,
    val extraLine: String? = null,
    val description: String? = null,
    val contentDescription: String? = null,
) {
    // Maps text1 to title, text2 to description, and startIcon/endIcon to the leading and trailing
    // icons. Here action is required, and contentDescription is always left null.
    constructor(
        id: String? = null,
        text1: String,
        extraLine: String? = null,
        text2: String? = null,
        startIcon: ListItemIcon? = null,
        endIcon: ListItemIcon? = null,
        action: () -> Unit,
    ) : this(text1, startIcon, endIcon, action, id, extraLine, text2)
}

/** A row's icon, a drawable resource. */
data class ListItemIcon(val iconRes: Int)
