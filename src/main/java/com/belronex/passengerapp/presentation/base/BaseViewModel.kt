/*
 * Base view model that keeps four tab-visibility LiveData values behind BooleanStateProvider and
 * publishes Event-wrapped values for screens to observe. Only the tab zero getter is open; the
 * other three are final, so a subclass can redirect tab zero alone.
 */
package com.belronex.passengerapp.presentation.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import event.Event
import model.CouponServiceResult
import model.DialogModel
import model.MessageModel

open class BaseViewModel(application: Application) : AndroidViewModel(application),
    BooleanStateProvider {
    internal val tabZeroVisibility: MutableLiveData<Boolean> = MutableLiveData()
    internal val tabOneVisibility: MutableLiveData<Boolean> = MutableLiveData()
    internal val tabTwoVisibility: MutableLiveData<Boolean> = MutableLiveData()
    internal val tabThreeVisibility: MutableLiveData<Boolean> = MutableLiveData()

    @JvmField
    val navigateEvents = MutableLiveData<Event<CouponServiceResult>>()

    @JvmField
    val finishEvents = MutableLiveData<Event<CouponServiceResult>>()

    @JvmField
    val dialogEvents = MutableLiveData<Event<DialogModel>>()

    @JvmField
    val feedbackEvents = MutableLiveData<Event<FeedbackEvent>>()

    @JvmField
    val loaderEvents = MutableLiveData<Event<LoaderInput>>()

    @JvmField
    val messageEvents = MutableLiveData<Event<MessageModel>>()

    open fun onRetry() {
        /* Empty. */
    }

    /**
     * Posts true to the one matching index and false to the rest, so an index outside 0..3, such
     * as 5, hides all four. postValue can be called from any thread but delivers later on the main
     * thread, so rapid calls may collapse into the last value.
     */
    open fun selectTab(selectedTab: Int) {
        getTabZeroVisible().postValue(selectedTab == 0)
        tabTwoVisibility.postValue(selectedTab == 2)
        tabOneVisibility.postValue(selectedTab == 1)
        tabThreeVisibility.postValue(selectedTab == 3)
    }

    /** Shows view state [state] (0 to 3), as selectTab does for a view model that doesn't override it. */
    fun updateViewState(state: Int) {
        getTabZeroVisible().postValue(state == 0)
        tabTwoVisibility.postValue(state == 2)
        tabOneVisibility.postValue(state == 1)
        tabThreeVisibility.postValue(state == 3)
    }

    open fun requestDismiss() {
        /* Empty. */
    }

    /** Loads the screen's content again. */
    open fun refresh() {
        /* Empty. */
    }

    override fun getTabZeroVisible(): MutableLiveData<Boolean> = tabZeroVisibility

    final override fun getTabOneVisible(): MutableLiveData<Boolean> = tabOneVisibility

    final override fun getTabTwoVisible(): MutableLiveData<Boolean> = tabTwoVisibility

    final override fun getTabThreeVisible(): MutableLiveData<Boolean> = tabThreeVisibility
}
