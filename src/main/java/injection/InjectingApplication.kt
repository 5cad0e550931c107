/*
 * Builds AppComponent in onCreate and injects the application with it; generatedComponent returns
 * that same component.
 */
package injection

import android.app.Application
import app.injection.AppComponent
import com.belronex.passengerapp.PassengerAppApplication
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the application (Hilt's generated application base, written by hand): builds the app's
 * singleton component and injects the application before its own onCreate runs.
 */
abstract class InjectingApplication : Application(), GeneratedComponentManager<Any> {
    lateinit var component: AppComponent

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        // component is lateinit, so generatedComponent throws until this line has run.
        component = AppComponent(this)
        // The cast throws unless this application is a PassengerAppApplication.
        component.injectPassengerAppApplication(this as PassengerAppApplication)
        super.onCreate()
    }
}
