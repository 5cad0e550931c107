/*
 * Injects the prebooking date and time fragment when it is attached, by casting the Hilt fragment
 * component to DateTimeInjector.
 */
package prebooking

import android.content.Context
import app.prebook.datetime.DateViewModel
import app.prebook.datetime.PreBookDateTimeFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/** Injection entry point for the prebooking's date and time pickers. */
interface DateTimeInjector {
    fun injectDateTimeFragment(fragment: DateTimeBaseFragment<*>)
}

/** The date and time picker as its screens extend it: injected (Hilt's generated base, written by hand). */
abstract class DateTimeBaseFragment<T : DateViewModel>(viewModelClass: Class<T>) : PreBookDateTimeFragment<T>(viewModelClass) {
    override fun onAttach(context: Context) {
        // Injection comes after super.onAttach. The cast throws if the component does not
        // implement DateTimeInjector, and fields filled here are unset before this point.
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as DateTimeInjector).injectDateTimeFragment(this)
    }
}
