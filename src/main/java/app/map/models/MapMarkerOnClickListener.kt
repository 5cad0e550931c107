/*
 * Gives a marker's click callback its own type through an inline value class.
 */
package app.map.models

@JvmInline
value class MapMarkerOnClickListener(
    val onClick: () -> Unit,
)
