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
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.menu.about.presentation.AboutActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.EditCardFlowActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity
import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity
import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity
import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity

/**
 * The activity component's contract: one inject method per activity (the activities' bases reach
 * them through their *Injector interfaces), the fragment builder, and the keyed Hilt view models.
 */
abstract class ActivityComponent : dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    LoginActivityInjector, OnboardingActivityInjector, LauncherActivityInjector {

    abstract fun getViewModelFactoryMap(): HiltViewModelFactories.InternalFactory

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        val factory = getViewModelFactoryMap()
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            LazyClassKeyMap.of(factory.keySet.associateWith { true }), factory.viewModelComponentBuilder)
    }

    abstract override fun fragmentComponentBuilder(): FragmentComponentBuilder

    abstract fun injectProfileActivity(profileActivity: ProfileActivity)
    abstract fun injectManagePaymentMethodsFlowActivity(managePaymentMethodsFlowActivity: ManagePaymentMethodsFlowActivity)
    abstract fun injectAboutActivity(aboutActivity: AboutActivity)
    abstract fun injectAddCardFlowActivity(addCardFlowActivity: AddCardFlowActivity)
    abstract fun injectManageFavouritesFlowActivity(manageFavouritesFlowActivity: ManageFavouritesFlowActivity)
    abstract fun injectHistoryActivity(historyActivity: HistoryActivity)
    abstract fun injectBookingActivity(bookingActivity: BookingActivity)
    abstract fun injectManageCouponsFlowActivity(manageCouponsFlowActivity: ManageCouponsFlowActivity)
    abstract fun injectTipsActivity(tipsActivity: TipsActivity)
    abstract fun injectAddFavouriteFlowActivity(addFavouriteFlowActivity: AddFavouriteFlowActivity)
    abstract fun injectQuestionsFlowActivity(questionsFlowActivity: QuestionsFlowActivity)
    abstract fun injectSettingsActivity(settingsActivity: SettingsActivity)
    abstract fun injectEditCardFlowActivity(editCardFlowActivity: EditCardFlowActivity)
}
