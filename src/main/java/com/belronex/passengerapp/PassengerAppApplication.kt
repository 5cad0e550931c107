/*
 * Application entry point: after the superclass onCreate, it registers the activity provider for
 * lifecycle callbacks and starts the SDK initializers. Every lateinit field must already be
 * assigned when onCreate reads it, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.belronex.passengerapp

import initialization.FirebaseClientConfigInitializer
import initialization.SuspendInitializer
import injection.InjectingApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import notifications.NotificationsInitializer
import provider.ActivityProvider

class PassengerAppApplication : InjectingApplication() {

    lateinit var coroutineScope: CoroutineScope
    lateinit var contextProvider: ActivityProvider
    lateinit var initializeCrashReportingUseCase: SuspendInitializer
    lateinit var initializeFirebaseClientConfigUseCase: FirebaseClientConfigInitializer
    lateinit var initializeDatadogUseCase: SuspendInitializer
    lateinit var initializeMapUseCase: SuspendInitializer
    lateinit var initializeNotificationsUseCase: NotificationsInitializer

    override fun onCreate() {
        super.onCreate()

        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        /**
         * To obtain activity state callbacks.
         */
        registerActivityLifecycleCallbacks(contextProvider)

        /*
        * To initialize the APIs.
        * */
        coroutineScope.launch {
            // These run in order on the main thread, each suspend call finishing before the next
            // starts. Dispatchers.Main dispatches, so this block starts only after onCreate
            // returns, and the Firebase config call below runs first.
            initializeCrashReportingUseCase.initialize()
            initializeDatadogUseCase.initialize()
            initializeNotificationsUseCase.initialize()
            initializeMapUseCase.initialize()
        }

        initializeFirebaseClientConfigUseCase.initialize()

    }

}
