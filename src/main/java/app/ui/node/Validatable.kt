/*
 * Exposes a single read-only flag reporting whether the object is valid.
 */
package app.ui.node

interface Validatable {

    val isValid: Boolean
}
