/*
 * Builds MapViewModel instances for dependency injection. Callers pass the activity module and
 * every dependency, and the factory forwards all of them except the module to the constructor.
 * @JvmStatic lets Java call the method as a plain static method, without the object's INSTANCE.
 */
package app.modules

import android.app.Application
import app.accounts.CorporateAccountsUseCase
import app.injection.ActivityModule
import app.map.MapCameraUseCase
import app.map.MapMarkersUseCase
import app.map.MapViewModel
import app.payment.PaymentHelper
import app.paymentmethods.PaymentMethodsSelectionUseCase
import app.paymentmethods.PaymentMethodsState
import app.preferences.BookingPreferencesUseCase
import app.rating.RatingCoordinator
import app.renvonix.UserRepository
import ff.ConfigurationRepository
import tracking.EventTracker

/** Static factory of the map view model. The module argument only selects the provider; it is not used. */
object MapViewModelFactory {
    /**
     * Arguments reach MapViewModel by position, in the constructor's order. Adding, removing or
     * reordering a constructor parameter therefore needs the same change here. Two arguments of
     * the same type that are swapped would still compile.
     */
    @JvmStatic
    fun createMapViewModel(
        module: ActivityModule,
        application: Application,
        userRepository: UserRepository,
        bookingPreferencesUseCase: BookingPreferencesUseCase,
        analyticsUseCase: EventTracker,
        paymentMethodsState: PaymentMethodsState,
        mapMarkersUseCase: MapMarkersUseCase,
        corporateAccountsUseCase: CorporateAccountsUseCase,
        mapCameraUseCase: MapCameraUseCase,
        paymentMethodsSelectionUseCase: PaymentMethodsSelectionUseCase,
        paymentHelper: PaymentHelper,
        ratingCoordinator: RatingCoordinator,
        configurationRepository: ConfigurationRepository
    ): MapViewModel = MapViewModel(
        application,
        userRepository,
        bookingPreferencesUseCase,
        analyticsUseCase,
        paymentMethodsState,
        mapMarkersUseCase,
        corporateAccountsUseCase,
        mapCameraUseCase,
        paymentMethodsSelectionUseCase,
        paymentHelper,
        ratingCoordinator,
        configurationRepository
    )
}
