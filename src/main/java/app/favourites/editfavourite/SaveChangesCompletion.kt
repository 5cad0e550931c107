/*
 * Acts as a save job's completion handler that always clears the loader.
 */
package app.favourites.editfavourite

import com.belronex.passengerapp.presentation.base.ErrorDetail
import event.Event

/** Ends the save's loader however the save job ended. */
class SaveChangesCompletion(private val viewModel: EditFavouriteViewModel) : (Throwable?) -> Unit {
    /**
     * Any cause, including null, posts the same no-error event. postValue allows this from any
     * thread.
     */
    override fun invoke(cause: Throwable?) = viewModel.loaderEvents.postValue(Event(ErrorDetail.None))
}
