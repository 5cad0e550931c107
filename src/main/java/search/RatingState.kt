package search

/** A star rating bar: the current rating, how many stars, and the handler for a new rating. */
data class RatingState(
    val rating: Float,
    val ratingCount: Int,
    val onRatingChanged: (Float) -> Unit,
)
