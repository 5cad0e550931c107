/*
 * Injects the push messaging service from the application's singleton component once, just before
 * the Firebase service's own onCreate runs. The application must implement
 * GeneratedComponentManager and its component must implement PassengerAppMessagingServiceInjector,
 * or the casts throw when the service starts.
 */
package com.belronex.passengerapp.service

import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.internal.GeneratedComponentManager
import hiltinternal.GeneratedComponent

/** Injection entry point for the push messaging service (the app's singleton component implements it). */
interface PassengerAppMessagingServiceInjector {
    fun injectPassengerAppMessagingService(service: PassengerAppMessagingService)
}

/** Base for the push messaging service (Hilt's generated base, written by hand): injected from the app's component before onCreate. */
abstract class Hilt_PassengerAppMessagingService : FirebaseMessagingService(), GeneratedComponent {
    /**
     * Guards against injecting twice should onCreate run again on the same instance.
     */
    var injected = false

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as PassengerAppMessagingServiceInjector).injectPassengerAppMessagingService(this as PassengerAppMessagingService)
        }
        super.onCreate()
    }

    /** A service is given the application's singleton component. */
    final override fun generatedComponent(): Any = (application as GeneratedComponentManager<*>).generatedComponent()!!
}
