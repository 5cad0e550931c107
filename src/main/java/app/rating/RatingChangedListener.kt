/*
 * Posts a new rating state for each rating change. It keeps five stars and attaches a fresh
 * listener of this type so that later changes keep coming back here.
 */
package app.rating

import search.RatingState

/**
 * Rating change handler that posts new [RatingState] updates.
 */
internal class RatingChangedListener(
    private val viewModel: RatingViewModel
) : (Float) -> Unit {
    override fun invoke(rating: Float) {
        viewModel.ratingLiveData.postValue(
            RatingState(
                rating = rating,
                ratingCount = 5,
                onRatingChanged = RatingChangedListener(viewModel)
            )
        )
    }
}
