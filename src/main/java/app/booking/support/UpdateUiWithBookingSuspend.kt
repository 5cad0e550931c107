/*
 * Chooses the bottom-sheet and map content to post for a ride. It takes the first matching case: a
 * ride with a passenger, then one with a booking id, then one with both pickup and destination
 * addresses, and otherwise a bare map centred on the pickup point. Every case posts isMapReady and
 * calls updateSheet before posting sheet content. Only the final case sets both to true. A retry
 * button model is posted first, and it is non-null only for pending rides.
 */
package app.booking.support

import com.belronex.unitedtaxis.R
import event.Event
import app.map.models.GoogleFleetSession
import app.map.models.LocationType
import app.map.models.MapModel
import app.map.models.MapSettingsModel
import ride.BookingHelper
import ride.BookingStatus
import ride.DriverSearchState
import ride.Ride
import search.BottomSheetIcon
import search.BottomSheetModel

fun updateUiWithBooking(viewModel: BookingViewModel, booking: Ride, oldBooking: Ride?, animate: Boolean) {
  // Disabled up front. Only the final map-only case calls setLocateMeEnabled(true) again.
  viewModel.setLocateMeEnabled(false)
  val retryModel: BottomSheetModel?
  if (BookingHelper.isPending(booking)) {
    retryModel = BottomSheetModel(BottomSheetIcon(null, R.drawable.ic_new_car), false, {
      // Tapping retry asks the view model to retry, then posts an idle marker event wrapped in an
      // Event.
      viewModel.onRetryRequested()
      viewModel.markerClickEvent.postValue(Event(BookingUiState.IdleUiState))
    } , null)
  } else {
    retryModel = null
  }
  viewModel.retryButton.postValue(retryModel)
  val sessionManager = viewModel.sessionManager
  val sheetContentState = viewModel.sheetContentState
  val isMapReady = viewModel.isMapReady
  // Because run is inline, the return inside it leaves updateUiWithBooking itself, so no later
  // case runs for a ride with a passenger.
  run {
    val passenger = booking.passenger
    if (passenger != null) {
      // Branches follow the ordinal of the booking status; a missing status falls through to the default sheet
      when (booking.status?.ordinal) {
        // Statuses with ordinal 4, 5, 6 or 11 show the confirmed sheet built from both the new and
        // the old booking.
        5, 4, 11, 6 -> {
          isMapReady.postValue(false)
          viewModel.updateSheet(false)
          sheetContentState.postValue(viewModel.buildConfirmedSheet(booking, oldBooking))
          viewModel.setLocateMeButton(true, viewModel::onCenterLocationRequested)
        }
        7 -> {
          isMapReady.postValue(false)
          viewModel.updateSheet(false)
          // The last setting is true only when the view model has no pending booking.
          val mapSettings = MapSettingsModel(false, false, true, false, null, !viewModel.hasPendingBooking)
          // The sheet position is derived from the destination coordinates and the passenger's own
          // address coordinates.
          val destinationMapItem = viewModel.createMapItem(LocationType.DESTINATION, BookingViewModel.calculateSheetPosition(booking.destinationAddress?.coordinates, passenger.address?.coordinates), booking.destinationAddress, false, null, true, null)
          val markerHeading = viewModel.buildMarkerHeading(passenger, oldBooking?.passenger)
          val sharingInfo = booking.sharingInfo
          // The session is attached only when sharing info has a session id and the manager
          // returns a session for it; otherwise the map model gets null.
          val googleFleetSession = sharingInfo?.sessionId?.let { sessionManager.getSession(it) }?.let { GoogleFleetSession(it) }
          val mapModel = MapModel(mapSettings, null, null, destinationMapItem, null, null, null, markerHeading, false, emptyList(), googleFleetSession)
          sheetContentState.postValue(Event(mapModel))
          viewModel.setLocateMeButton(true, viewModel::onCenterLocationRequested)
        }
        else -> {
          isMapReady.postValue(false)
          viewModel.updateSheet(false)
          viewModel.setLocateMeEnabled(false)
          val sheetContent = viewModel.buildSheetContent(booking, false, false)
          sheetContentState.postValue(sheetContent)
        }
      }
      return
    }
  }
  // With no passenger, a ride that already has a booking id still shows a booking sheet, not the
  // bare map.
  if (booking.bookingId != null) {
    isMapReady.postValue(false)
    viewModel.updateSheet(false)
    // DRIVER_NOT_FOUND reuses the confirmed sheet instead of the generic sheet content.
    if (booking.status == BookingStatus.DRIVER_NOT_FOUND) {
      sheetContentState.postValue(viewModel.buildConfirmedSheet(booking, oldBooking))
    } else {
      // The third flag is true only while the driver search is in its short-wait assigning state.
      val sheetContent = viewModel.buildSheetContent(booking, false, booking.driverSearchState == DriverSearchState.ASSIGNING_DRIVER_SHORT_WAIT)
      sheetContentState.postValue(sheetContent)
    }
    return
  }
  val pickupAddress = booking.pickupAddress
  // A ride without an id but with both addresses gets sheet content with the second flag set to
  // true.
  if (pickupAddress != null && booking.destinationAddress != null) {
    isMapReady.postValue(false)
    viewModel.updateSheet(false)
    val sheetContent = viewModel.buildSheetContent(booking, true, false)
    sheetContentState.postValue(sheetContent)
    return
  }
  isMapReady.postValue(true)
  viewModel.updateSheet(true)
  viewModel.setLocateMeEnabled(true)
  // isSubmitting falls back to false when it holds no value yet.
  val mapSettings = MapSettingsModel(viewModel.isSubmitting.value ?: false, animate, true, false, null, false)
  // With no pickup address, the map model carries no pickup point.
  val pickupCoordinates = if (pickupAddress != null) { pickupAddress.coordinates } else { null }
  // The session manager is reset only on this path, where the ride has no passenger, no booking id
  // and no full address pair.
  sessionManager.reset()
  val mapModel = MapModel(mapSettings, pickupCoordinates, null, null, null, null, null, null, false, null, null)
  sheetContentState.postValue(Event(mapModel))
}
