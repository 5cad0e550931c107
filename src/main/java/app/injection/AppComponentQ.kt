/*
 * Small factories for the about, profile and settings screens, each built on the component's
 * application context and providers. The legal-page URL providers cast appContext to Application
 * and build a fresh AppConfig per call; the application info repository is the only member kept
 * under a scoped key. Signing out from the profile goes through a SessionCleaner that combines the
 * preference store with an AuthModule over the auth repository.
 */
package app.injection

import android.app.Application
import android.content.Context
import app.appinfo.ApplicationInfoRepository
import cardfetch.CardService
import cardfetch.CardUseCaseImpl
import common.ApiClient
import app.config.AppConfig
import app.di.DiModule
import app.links.PrivacyPolicyUrlProvider
import app.links.TermsUrlProvider
import app.profile.screen.ProfileScreenNavigatorImpl
import opener.DefaultUrlOpener
import provider.ActivityProvider
import support.PositionInterpolator
import java.util.Locale

/** Members used by the about, profile, questions and settings screens (cases 7, 12, 13, 14). */

/** The context the provider was built with (the application). */
fun ActivityProvider.getContext(): Context = context()

/**
 * The as cast throws ClassCastException unless appContext is the Application itself; the terms
 * provider below makes the same cast.
 */
fun AppComponent.Companion.providePrivacyPolicyUrl(component: AppComponent): PrivacyPolicyUrlProvider =
    PrivacyPolicyUrlProvider(component.appContext as Application, AppConfig())

fun AppComponent.Companion.provideTermsOfServiceUrl(component: AppComponent): TermsUrlProvider =
    TermsUrlProvider(component.appContext as Application, AppConfig())

/**
 * Returns the scoped DiModule itself, without get(), so callers call get() when they need the
 * repository.
 */
val AppComponent.applicationInfoRepositoryProvider: DiModule<ApplicationInfoRepository>
    get() = scoped("applicationInfoRepository") { ApplicationInfoRepository(appContext) }

fun AppComponent.createUrlProvider(): DefaultUrlOpener = DefaultUrlOpener(appContext)

fun AppComponent.Companion.createProfileNavigator(component: AppComponent): ProfileScreenNavigatorImpl =
    ProfileScreenNavigatorImpl(component.contextProviderProvider.get(),
        app.login.SessionCleaner(component.preferenceStoreProvider.get(), app.login.AuthModule(component.authRepositoryProvider.get())))

/** The languages the app's texts are translated into: English only (res/values). */
fun AppComponent.createLanguageSupport(): PositionInterpolator = PositionInterpolator(setOf(Locale.ENGLISH.language))

/** The account's cards on the server (GET/POST v1/payment-methods, GET/DELETE v1/payment-methods/{id}). */
fun AppComponent.createCardUseCase(): CardUseCaseImpl = CardUseCaseImpl(ApiClient(retrofitBuilderProvider.get(), CardService::class.java))
