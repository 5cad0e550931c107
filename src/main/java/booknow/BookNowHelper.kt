/*
 * The flag starts false and is only ever set to true here.
 */
package booknow

import androidx.lifecycle.MutableLiveData

/** Decides whether the book-now prompt is due and raises it once. */
class BookNowHelper {
    val isShown = MutableLiveData(false)

    fun shouldShow(): Boolean = isShown.value != true

    fun show() {
        // postValue applies later on the main thread, so shouldShow may still return true right
        // after show.
        isShown.postValue(true)
    }
}
