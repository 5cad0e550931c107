/*
 * Acts as the app-wide object graph: it owns a keyed instance cache, exposes providers and factory
 * methods for repositories, APIs and use cases, and injects members into the application and the
 * messaging service. Scoped providers all go through one map keyed by name, so any two providers
 * with the same key share one instance, wherever they are created. It also hands out the
 * activity-retained component builder, which starts the activity chain.
 */
package app.injection

import android.app.Application
import android.content.Context
import android.provider.Settings
import app.accounts.AccountUseCase
import app.auth.AuthRepository
import app.auth.CredentialsRepository
import app.accounts.CurrentAccountRepository
import app.config.AndroidPaymentConfig
import app.config.AppConfig
import app.contexts.ApplicationModule
import app.di.DiModule
import app.launchnav.LaunchCoordinator
import app.telemetry.SentryInitializer
import com.belronex.unitedtaxis.R
import com.belronex.core.data.model.sentry.SentryConfig
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.service.PassengerAppMessagingService
import com.belronex.passengerapp.service.PassengerAppMessagingServiceInjector
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import ff.ConfigurationRepository
import ff.ConfigurationRepositoryImpl
import initialization.DatadogInitializer
import initialization.FirebaseClientConfigInitializer
import initialization.MapInitializer
import initialization.TelemetryInitializer
import notification.SendNotificationUseCase
import notifications.NotificationsInitializer
import provider.ActivityProvider
import settings.SettingsHandler
import storage.PreferenceStore
import tracking.EventTrackerImpl
import user.UserApi

/**
 * Singleton component of the app's DI, written by hand in the style of the generated code: each
 * xProvider hands out one scoped instance, each create* member builds a new one on every call.
 * The members that only some screens use live beside it as extensions (AppComponent*.kt).
 */
class AppComponent(val appContext: Context) : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    PassengerAppMessagingServiceInjector {
    /**
     * Keyed by the names given to scoped and guarded by its own monitor, which also makes each
     * first creation happen at most once.
     */
    private val scopedInstances = HashMap<String, Any?>()

    /** A provider that builds its value on the first get and hands out that same value afterwards. */
    fun <T> scoped(key: String, create: () -> T): DiModule<T> = object : DiModule<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = synchronized(scopedInstances) {
            // Whether the key is present decides the branch, not whether the value is non-null, so
            // a stored null is returned as null. create runs while the lock is held, so a nested
            // scoped get during creation re-enters the same monitor. If create throws, nothing is
            // stored and the next get tries again. For example, two scoped("x") providers built
            // separately both return the first value created.
            if (key in scopedInstances) scopedInstances[key] as T else create().also { scopedInstances[key] = it }
        }
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedComponentImpl.RetainedBuilder(this)

    /** Hilt's fragment getContext fix stays on (no module disables it). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /** Sets the application's members; its coroutine scope is made in its own onCreate. */
    fun injectPassengerAppApplication(application: PassengerAppApplication) {
        // Each initializer gets the same Application object, while a new AppConfig is created for
        // Sentry and another for Datadog.
        val app = ApplicationModule.provideApplication(appContext)
        application.contextProvider = contextProviderProvider.get()
        // The SentryConfig lambda reads the environment, the package's versionName and ANDROID_ID
        // only when SentryInitializer calls it, not at injection.
        application.initializeCrashReportingUseCase = TelemetryInitializer(SentryInitializer(app) {
            SentryConfig(AppConfig().environment(), app.packageManager.getPackageInfo(app.packageName, 0).versionName,
                Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID))
        })
        application.initializeDatadogUseCase = TelemetryInitializer(DatadogInitializer(app, AppConfig()))
        application.initializeNotificationsUseCase = NotificationsInitializer(app)
        // The map start step installs the map renderer stand-in (stubs/maps) first.
        application.initializeMapUseCase = maps.MapRendererInitializer(MapInitializer(app))
        application.initializeFirebaseClientConfigUseCase = FirebaseClientConfigInitializer(app)
    }

    val contextProviderProvider: DiModule<ActivityProvider> =
        scoped("contextProvider") { ActivityProvider(ApplicationModule.provideApplication(appContext)) }

    val configurationRepositoryProvider: DiModule<ConfigurationRepository> = scoped("configurationRepository") {
        ConfigurationRepositoryImpl(remoteConfigurationProvider.get(),
            AndroidPaymentConfig(ApplicationModule.provideApplication(appContext)))
    }

    val preferenceStoreProvider: DiModule<PreferenceStore> = scoped("preferenceStore") { PreferenceStore(appContext) }

    val currentAccountRepositoryProvider: DiModule<CurrentAccountRepository> =
        scoped("currentAccountRepository") { CurrentAccountRepository() }

    val analyticsDataSourceProvider: DiModule<EventTrackerImpl> = scoped("analyticsDataSource") { EventTrackerImpl() }

    /**
     * Despite its name, this returns the scoped tracker, so every caller shares one
     * EventTrackerImpl.
     */
    fun createAnalyticsUseCase(): EventTrackerImpl = analyticsDataSourceProvider.get()

    val authRepositoryProvider: DiModule<AuthRepository> =
        scoped("authRepository") { AuthRepository(baseUrl, appContext.getString(R.string.auth_client_id), retrofitBuilderProvider.get()) }

    /**
     * Builds a new repository on each call, all of them backed by the single scoped
     * PreferenceStore.
     */
    fun createCredentialsRepository(): CredentialsRepository = CredentialsRepository(preferenceStoreProvider.get())

    fun createUserApi(): UserApi = UserApi.create(retrofitBuilderProvider.get())

    /**
     * Each call builds a new coordinator and AccountUseCase, but the activity provider,
     * preferences, account repository and params holder are the shared scoped ones.
     */
    fun createLaunchCoordinator(): LaunchCoordinator = LaunchCoordinator(contextProviderProvider.get(),
        preferenceStoreProvider.get(), AccountUseCase(createUserApi(), currentAccountRepositoryProvider.get()),
        createBridaTorParams(this))

    /**
     * createBridaTorParams builds a throwaway provider on each call; because the key
     * bridaTorParams is fixed, the first call creates the SettingsHandler and every later call
     * returns that same one.
     */
    companion object {
        /** The navigation params handed from one screen to the next: one holder for the app. */
        @JvmStatic
        fun createBridaTorParams(component: AppComponent): SettingsHandler = component.scoped("bridaTorParams") { SettingsHandler() }.get()
    }

    /** Sets the push messaging service's members. */
    override fun injectPassengerAppMessagingService(service: PassengerAppMessagingService) {
        // The notification use case is built fresh for each service instance injected.
        service.sendNotificationUseCase = SendNotificationUseCase(appContext)
        service.updateDeviceUseCase = createUpdateDeviceUseCase()
    }
}
