/*
 * Holds what the web screen reads: the colour, the title, the URL and two LiveData streams. Every
 * dismissal path that goes through requestDismiss ends in the injected onDismiss callback.
 */
package base

import android.app.Application
import androidx.annotation.ColorRes
import androidx.lifecycle.MutableLiveData
import app.version.VersionProvider
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import search.TipScreenEvent

/** A web page screen (the FAQ): its title, its URL from urlProvider, and dismissal through onDismiss. */
class WebViewModel(application: Application, private val onDismiss: () -> Unit, private val urlProvider: VersionProvider) :
    BaseViewModel(application) {

    @ColorRes val colorRes: Int = R.color.background

    /**
     * Resolved once at construction, so later reads return the same text.
     */
    val title: CharSequence = application.getString(R.string.questions_screen_title)

    /**
     * Calls urlProvider.getVersion() on every read; the result is not cached.
     */
    val pageUrl: String get() = urlProvider.getVersion()

    /**
     * No initial value, so observers receive nothing until a URL is set.
     */
    val urlData = MutableLiveData<String>()

    /**
     * Also empty at first; WebScreen draws a default TipScreenEvent until it is set.
     */
    val toolbarData = MutableLiveData<TipScreenEvent>()

    /** 2 while the page loads, 0 once it has finished. */
    fun setLoadingState(state: Int) = updateViewState(state)

    /**
     * BaseFragment's back handling and NavigateBack both end up here.
     */
    override fun requestDismiss() = onDismiss()
}
