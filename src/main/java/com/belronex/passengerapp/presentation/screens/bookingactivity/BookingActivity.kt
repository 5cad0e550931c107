/*
 * Runs the main booking screen: it inflates the layout, installs the custom sheet behaviour,
 * requests the map asynchronously and ties the view model's route, camera and sheet LiveData to
 * the map and sheet. Map state sits in the activity's fields, which start null and fill in as the
 * map arrives. The activity itself is passed to the map helpers and handlers. Camera moves and
 * session changes that come before the map or controller is set do nothing, because they go
 * through nullable references.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.LiveData
import search.BottomSheetModel
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.booking.support.BindMapHandler
import app.booking.support.MapCenterChangeHandler
import app.theme.AppTheme
import app.booking.support.BookingMapReadyCallback
import app.booking.support.BookingViewModel
import app.booking.support.setupLiveDataObserversCoroutine
import app.booking.support.setupMapUiCoroutine
import app.map.models.MapModel
import app.menu.MenuButton
import androidx.compose.ui.platform.ComposeView
import bindings.ActivityBookingBinding
import bookingbase.BookingBaseActivity
import com.belronex.unitedtaxis.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerController
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import geo.GeoCoordinates
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import io.resumeTrackedRide
import map.driver.DriverMarkerOptionsFactory
import sheet.SheetState

/** The main map screen: the booking map with the booking sheet over it. */
class BookingActivity : BookingBaseActivity<BookingViewModel>() {

    lateinit var binding: ActivityBookingBinding

    /**
     * This is set in onCreate right after the behaviour is attached to the sheet container, so it
     * must not be read before then.
     */
    lateinit var bottomSheetBehaviour: BookingSheetBehavior<*>

    /**
     * Null until a map is assigned. Each assignment registers the camera-idle listener on the new
     * map.
     */
    var googleMap: ConsumerGoogleMap? = null
        set(map) {
            field = map
            // The pickup follows the map: each time the map comes to rest, its centre is looked up.
            map?.setOnCameraIdleListener { map.cameraPosition.target.let { MapCenterChangeHandler(this)(it.latitude, it.longitude) } }
        }
    var consumerController: ConsumerController? = null
    val polygons = mutableListOf<Polygon>()
    /** The last map centre a location lookup ran for. */
    var lastLatLng: LatLng? = null
    var markerOptions: MarkerOptions? = null
    var driverMarker: Marker? = null
    /**
     * The field is a Lazy, so the marker factory is only built the first time its value is read.
     */
    internal val driverMarkerFactory = lazy { DriverMarkerOptionsFactory(this) }

    fun viewModelOf(): BookingViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_booking, null, false)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        val behaviour = BookingSheetBehavior<ViewGroup>()
        (binding.sheetContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior = behaviour
        bottomSheetBehaviour = behaviour
        // The map arrives asynchronously, so googleMap stays null until the callback has a map to
        // give.
        binding.consumerMapView.getConsumerGoogleMapAsync(BookingMapReadyCallback(this, null), this, null)
        // Each map request of the view model reloads the map with its settings.
        viewModel.routeEvent.observe(this) { BindMapHandler(this).invoke(it) }
        // The map centres where the view model asks (the phone's location once it is found).
        viewModel.cameraEvents.observe(this) { event -> event.getContentIfNotHandled()?.let { moveCamera(it, true, true) } }
        // The map shows the journey sharing session of the view model's map model, or none.
        viewModel.sheetState.observe(this) { lifecycleScope.launch { setupMapUiCoroutine(this@BookingActivity, it.content) } }
        binding.locateMeButton.setContent { AppTheme { LocateMeButton(viewModel.locateMeButton) } }
        lifecycleScope.launch { setupLiveDataObserversCoroutine(this@BookingActivity) }
        // Runs on the IO dispatcher so that resuming a tracked ride doesn't block the main thread.
        lifecycleScope.launch(Dispatchers.IO) { resumeTrackedRide() }
        binding.root.findViewById<ComposeView>(R.id.booking_menu_button).setContent { AppTheme { MenuButton(menuViewModel.accessibilityItem) } }
    }

    /** Moves the map to [coordinates], at the default zoom when asked, animated or at once. */
    fun moveCamera(coordinates: GeoCoordinates, defaultZoom: Boolean, animate: Boolean) {
        val latLng = LatLng(coordinates.latitude, coordinates.longitude)
        // With defaultZoom true the camera also goes to zoom 16; false keeps the current zoom.
        // With animate true the move eases over 300 ms; false passes 1 ms, which moves practically
        // at once.
        val update = if (defaultZoom) CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM) else CameraUpdateFactory.newLatLng(latLng)
        // With no map yet, the move is dropped.
        googleMap?.animateCamera(update, if (animate) CAMERA_ANIMATION_MS else 1, null)
    }

    /** Keeps the map clear of the collapsed sheet. */
    fun updateBottomMargin() {
        val params = binding.consumerMapView.layoutParams as ViewGroup.MarginLayoutParams
        // peekHeight reads as PEEK_HEIGHT_AUTO (-1) while the sheet sizes its own peek;
        // coerceAtLeast turns that into a margin of 0.
        params.bottomMargin = bottomSheetBehaviour.peekHeight.coerceAtLeast(0)
        // Reassigning the layout params makes the view lay out again with the new margin.
        binding.consumerMapView.layoutParams = params
    }

    /** Shows the sheet in [state]; null re-applies the current one after the sheet's page changed. */
    fun updateBottomSheet(state: SheetState?) {
        // A null state with no current sheet visibility falls to the else branch and shows the
        // sheet collapsed.
        when (state ?: viewModel.sheetVisibility.value) {
            SheetState.HIDDEN -> {
                // The sheet has to be hideable for the hidden state to take. Showing it again
                // makes it non-hideable, so it can't be swiped away.
                bottomSheetBehaviour.isHideable = true
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
            }
            else -> {
                bottomSheetBehaviour.isHideable = false
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /** The page shown in the booking sheet. */
    fun getCurrentPageFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host)?.childFragmentManager?.primaryNavigationFragment

    /** Shows the model's journey sharing session on the map, or none. */
    fun showGoogleFleetSessionOnMap(session: MapModel) {
        val fleetSession = session.googleFleetSession
        // With no controller yet, neither call runs.
        if (fleetSession != null) consumerController?.showSession(fleetSession.journeySharingSession)
        else consumerController?.hideAllSessions()
    }

    private companion object {
        const val DEFAULT_ZOOM = 16f
        const val CAMERA_ANIMATION_MS = 300
    }
}

/** The locate-me button: the view model's button model drawn as its icon; a tap runs its action. */
@Composable
private fun LocateMeButton(button: LiveData<BottomSheetModel?>) {
    // Nothing is drawn while the model or its icon is null.
    val model = button.observeAsState().value ?: return
    val icon = model.icon ?: return
    IconButton(onClick = model.action) { Image(painterResource(icon.drawableResId), contentDescription = icon.description) }
}
