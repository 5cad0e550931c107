/*
 * Unit-tests the base presentation layer under Robolectric. It covers Event's one-shot content,
 * BaseViewModel's per-tab visibility, BaseNavigationViewModel's single navigation fetch, and
 * BaseDialogFragment's reaction to loader events. Tests idle the main looper's shadow before
 * reading state, so that work queued on the main thread has run. The dialog test hands the
 * fragment a prebuilt view model through an InjectedProvider. The test and the fragment therefore
 * share one instance, and the test can push loaderEvents values itself.
 */
package com.belronex.passengerapp.presentation.base

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.di.DiModule
import app.injection.InjectedProvider
import app.model.Action
import event.Event
import navigation.GetNavigationParamsUseCase
import on.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(org.robolectric.RobolectricTestRunner::class)
class BaseLayerTest {
    /**
     * The getter reads the application on every use, so each test sees the application Robolectric
     * created for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun eventContentIsHandedOutOnce() {
        val event = Event("booked")
        assertEquals("booked", event.getContent())
        // After its first read the event counts as handled, so an observer that receives the same
        // Event again gets null.
        assertNull(event.getContent())
    }

    @Test
    fun selectTabShowsExactlyTheSelectedTab() {
        val viewModel = BaseViewModel(app)
        viewModel.selectTab(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf(false, false, true, false),
            listOf(viewModel.getTabZeroVisible(), viewModel.getTabOneVisible(), viewModel.getTabTwoVisible(), viewModel.getTabThreeVisible()).map { it.value },
        )
        // An index past the four tabs leaves every tab hidden rather than throwing.
        viewModel.selectTab(7)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, false, false), listOf(viewModel.getTabZeroVisible(), viewModel.getTabOneVisible(), viewModel.getTabTwoVisible(), viewModel.getTabThreeVisible()).map { it.value })
    }

    @Test
    fun navigationParamsAreFetchedOnceAndHandedToTheCallback() {
        var fetches = 0
        val received = CountDownLatch(1)
        var action: Action? = null
        val useCase = object : GetNavigationParamsUseCase {
            // The counter records every call to execute, so the test can check how many fetches
            // the two dispatches caused.
            override fun execute(): Result<Action> = Result.Success(Action.EditCard("card-1")).also { fetches++ }
        }
        // The callback stores the action and counts the latch down, so the test can wait for a
        // delivery that may come from another thread.
        val viewModel = object : BaseNavigationViewModel(app, useCase, { action = it; received.countDown() }) {}
        viewModel.dispatchNavigation()
        // The second dispatch must not fetch again: fetches stays 1 even though dispatchNavigation
        // ran twice.
        viewModel.dispatchNavigation()
        assertTrue(received.await(5, TimeUnit.SECONDS))
        assertEquals(1, fetches)
        assertEquals(Action.EditCard("card-1"), action)
    }

    /**
     * BaseDialogFragment is typed on a view model class, so the test needs a concrete subclass of
     * BaseViewModel to name.
     */
    class LoaderViewModel(application: android.app.Application) : BaseViewModel(application)

    class LoaderDialog : BaseDialogFragment<LoaderViewModel>(LoaderViewModel::class.java) {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // super still runs so that the base class's onCreateView work happens; the FrameLayout
            // only gives the dialog an empty content view.
            super.onCreateView(inflater, container, savedInstanceState)
            return FrameLayout(requireContext())
        }
    }

    @Test
    fun loaderEventsShowTheLoadingDialogAndAnErrorDetailClosesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = LoaderViewModel(app)
        val fragment = LoaderDialog().apply {
            // The module returns the test's own viewModel, so values set on it reach the
            // fragment's observers.
            viewModelFactory = InjectedProvider(object : DiModule<LoaderViewModel> { override fun get() = viewModel })
        }
        // showNow commits at once, so the fragment is created and observing before the first
        // loader event is set.
        fragment.showNow(activity.supportFragmentManager, "loader")

        viewModel.loaderEvents.value = Event(PromoCodesLoaderInput)
        shadowOf(Looper.getMainLooper()).idle()
        // A loader input event shows loadingDialog, and the ErrorDetail event below hides it
        // again.
        assertTrue(fragment.loadingDialog.dialog!!.isShowing)

        viewModel.loaderEvents.value = Event(ErrorDetail)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.loadingDialog.dialog!!.isShowing)
    }
}
