/*
 * Declares the activity-level Hilt component as an abstract class that combines Hilt's entry
 * points with each activity's injector interface. Its one concrete member turns the keyed view
 * model factory map into the factory factory that Hilt's default view model factories ask for. The
 * map and the fragment builder are left for a subclass to supply.
 */
package app.injection

import app.lifecycle.HiltViewModelFactories
import calvotia.LoginActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import onboardingflow.OnboardingActivityInjector
import launcher.LauncherActivityInjector
import bookingbase.BookingActivityInjector
import coupons.ManageCouponsFlowActivityInjector
import bridator.TipsActivityInjector
import creditcard.ManagePaymentMethodsFlowActivityInjector
import creditcard.EditCardFlowActivityInjector
import creditcard.AddCardFlowActivityInjector
import flowbase.ManageFavouritesFlowActivityInjector
import flowbase.AddFavouriteFlowActivityInjector
import history.HistoryActivityInjector
import settings.SettingsActivityInjector
import questions.QuestionsFlowActivityInjector
import os.ProfileActivityInjector
import about.AboutActivityInjector

/**
 * The activity component's contract: one inject method per activity (the activities' bases reach
 * them through their *Injector interfaces), the fragment builder, and the keyed Hilt view models.
 */
abstract class ActivityComponent : dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    LoginActivityInjector, OnboardingActivityInjector, LauncherActivityInjector,
    AboutActivityInjector, ProfileActivityInjector, QuestionsFlowActivityInjector, SettingsActivityInjector, HistoryActivityInjector, AddFavouriteFlowActivityInjector,
    ManageFavouritesFlowActivityInjector, AddCardFlowActivityInjector, EditCardFlowActivityInjector, ManagePaymentMethodsFlowActivityInjector, TipsActivityInjector, ManageCouponsFlowActivityInjector,
    BookingActivityInjector {

    abstract fun getViewModelFactoryMap(): HiltViewModelFactories.InternalFactory

    /**
     * Builds a key map from the factory's key set with every key marked true, then hands it,
     * together with the view model component builder, to the generated factory; for example, keys
     * A and B give A=true and B=true.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        val factory = getViewModelFactoryMap()
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            LazyClassKeyMap.of(factory.keySet.associateWith { true }), factory.viewModelComponentBuilder)
    }

    /**
     * Covariant override: narrows Hilt's builder return type to this package's
     * FragmentComponentBuilder.
     */
    abstract override fun fragmentComponentBuilder(): FragmentComponentBuilder

}
