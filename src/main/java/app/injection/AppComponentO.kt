/*
 * Builds the onboarding coordinator from the current-activity provider and createBridaTorParams'
 * holder.
 */
package app.injection

import onboarding.OnboardingCoordinator

fun AppComponent.Companion.createOnboardingCoordinator(component: AppComponent): OnboardingCoordinator =
    OnboardingCoordinator(component.contextProviderProvider.get(), createBridaTorParams(component))
