/*
 * Function object that, given any Throwable, posts the generic ErrorDetail wrapped in an Event to
 * the view model's loaderEvents.
 */
package app.favourites.editfavourite

import event.Event
import com.belronex.passengerapp.presentation.base.ErrorDetail as GenericErrorInput

class ShowErrorLambda(private val viewModel: EditFavouriteViewModel) :
        Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.loaderEvents.postValue(Event(GenericErrorInput))
    }
}
