package app.notifications

import android.app.Application
import io.PlaceBookingCoordinatorImpl as BookingNavigator
import app.drivers.DriverContactUseCase
import app.sharing.LiveLocationUseCase
import app.sharing.ShareTripUseCase
import app.supportdomain.SupportUseCase
import com.belronex.passengerapp.presentation.base.BaseViewModel
import tracking.EventTracker

/** Ride notifications, sharing and safety contacts. */
class NotificationViewModel(
    application: Application,
    private val notificationSettingsUseCase: NotificationSettingsUseCase,
    private val liveLocationUseCase: LiveLocationUseCase,
    private val bookingNavigator: BookingNavigator,
    private val shareTripUseCase: ShareTripUseCase,
    private val emergencyContactUseCase: EmergencyContactUseCase,
    private val driverContactUseCase: DriverContactUseCase,
    private val analyticsReporter: EventTracker,
    private val permissionStatusUseCase: PermissionStatusUseCase,
    private val supportUseCase: SupportUseCase
) : BaseViewModel(application)
