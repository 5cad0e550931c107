/*
 * Two singleton states, Valid and Invalid, carrying no further detail.
 */
package result

sealed class Validation {
    object Valid : Validation()
    object Invalid : Validation()
}
