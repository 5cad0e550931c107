package app.injection

import androidx.fragment.app.Fragment
import app.booking.navigation2.GoBackFunction
import app.booking.navigation2.OnStepCompletedAltRef
import app.contexts.ApplicationModule
import app.di.DiModule
import app.onboarding.names.OnboardingNameViewModel
import app.validation.LengthValidator
import com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.internal.GeneratedComponent
import name.validation.NameValidatorImpl
import onboardingname.OnboardingNameInjector

/** Builds the fragment component; fragments' injections are added as the fragments come into the build. */
class FragmentComponentBuilder(
    val singletonComponent: AppComponent,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val activityComponent: ActivityComponentImpl
) : dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }

    override fun build(): FragmentComponent = FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent)

    class FragmentComponentImpl(
        val singletonComponent: AppComponent,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
        val activityComponent: ActivityComponentImpl
    ) : FragmentComponent, GeneratedComponent, OnboardingNameInjector {

        override fun inject(onboardingNameFragment: OnboardingNameFragment) {
            onboardingNameFragment.viewModelFactory = InjectedProvider(object : DiModule<OnboardingNameViewModel> {
                override fun get(): OnboardingNameViewModel {
                    val onboardingFlowHost = AppComponent.createOnboardingCoordinator(singletonComponent)
                    return OnboardingNameViewModel(
                        ApplicationModule.provideApplication(singletonComponent.appContext),
                        NameValidatorImpl(LengthValidator()),
                        singletonComponent.createUserRepository(),
                        singletonComponent.createAnalyticsUseCase(),
                        OnStepCompletedAltRef(onboardingFlowHost),
                        GoBackFunction(onboardingFlowHost)
                    )
                }
            })
        }
    }
}
