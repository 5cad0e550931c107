/*
 * Immutable domain value that pairs a DomainRallaNorType with a title and a text.
 */
package rallanor

data class DomainRallaNor(
    val type: DomainRallaNorType,
    val title: String,
    val text: String,
)
