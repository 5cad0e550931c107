/*
 * Passes only a non-null rating above zero, whatever the comment.
 */
package wn

/** A rating can be submitted once a star is chosen. */
class RatingValidator {
    fun validate(comment: String, rating: Float?): Boolean = rating != null && rating > 0f
}
