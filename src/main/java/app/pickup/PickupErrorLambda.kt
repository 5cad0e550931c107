/*
 * On any error, including a null throwable, clears the rating banner by posting null.
 */
package app.pickup

class PickupErrorLambda(private val viewModel: PickupViewModel) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        viewModel.ratingBanner.postValue(null)
    }
}
