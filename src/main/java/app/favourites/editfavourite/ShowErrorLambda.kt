package app.favourites.editfavourite

import app.events.Event
import com.belronex.passengerapp.presentation.base.GenericErrorInput

class ShowErrorLambda(private val viewModel: EditFavouriteViewModel) :
        Function1<Throwable, Unit> {
    /**
     * Every throwable maps to the same generic error input; the throwable itself is ignored.
     */
    override fun invoke(it: Throwable) {
        viewModel.progressEvent.postValue(Event(GenericErrorInput))
    }
}
