/*
 * Holds the state of a flight-tracking form: four text fields in Compose state, plus a top bar and
 * a save button in LiveData. Each setter replaces a field's CommentState with a copy holding the
 * new text. Callers then run updateButtonState, which builds a FlightRequest from the trimmed
 * fields and arrivalTimeOverride. It enables saving only when both the form validator and the
 * flight number validator accept. The top bar icon and the save button get action objects that
 * keep a reference to this view model, and subclasses supply onStart, onStop and onReset.
 */
package app.caltarix

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import toolbar.NavigationIcon
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import common.FormValidator
import common.appBarTitle
import configuration.ConfigurationRepository
import datetime.DateTimeProvider
import strings.getString
import flights.FlightRepository
import java.time.ZonedDateTime
import loading.LoadingStateRepository
import parsing.DateTimeParser
import requests.FlightRequest
import resources.ResourceProvider
import on.Result as DataResult
import on.Result.Success
import search.TipScreenEvent
import search.ApplyButtonState
import search.CommentState
import name.validation.FlightNumberValidator

abstract class CaltaRixViewModel(
    application: Application,
    private val flightRepository: FlightRepository,
    private val flightNumberValidator: FlightNumberValidator,
    private val timeProvider: DateTimeProvider,
    private val dateTimeParser: DateTimeParser,
    private val resourcesProvider: ResourceProvider,
    private val formValidator: FormValidator,
    private val loadingState: LoadingStateRepository<Boolean>? = null,
    private val configurationRepository: ConfigurationRepository,
    val arrivalTimeLoader: suspend (ZonedDateTime?) -> DataResult<ZonedDateTime>,
    val onSaveAction: (() -> Unit)? = null,
    private val onCancelAction: () -> Unit,
    private val onDismissAction: () -> Unit
) : BaseViewModel(application) {

    /**
     * Built once when the view model is created; the navigation icon's click goes through
     * DismissRequestAction to requestDismiss, which calls onDismissAction.
     */
    val topBarState = MutableLiveData<TipScreenEvent>().apply {
        value = TipScreenEvent(
            appBarTitle(getString(R.string.flight_tracker_title)),
            getString(R.string.flight_tracker_subtitle),
            NavigationIcon(R.drawable.ic_arrow_left, onClick = DismissRequestAction(this@CaltaRixViewModel))
        )
    }
    /**
     * Setters swap in a whole new CommentState through copy, so composables reading these states
     * recompose.
     */
    val pickupState = mutableStateOf(CommentState())
    val flightNumberState = mutableStateOf(CommentState())
    val dateState = mutableStateOf(CommentState())
    val airportState = mutableStateOf(CommentState())
    /**
     * Starts disabled; only updateButtonState changes isEnabled.
     */
    val buttonState = MutableLiveData<ApplyButtonState>().apply {
        value = ApplyButtonState(
            text = getString(R.string.flight_tracker_save),
            isEnabled = false,
            onClick = SaveFlightAction(this@CaltaRixViewModel)
        )
    }

    /**
     * Fallback that RequestArrivalTimeAction uses when arrivalTimeOverride is null; only the
     * override goes into buildRequest.
     */
    var defaultArrivalTime: ZonedDateTime? = null
    var arrivalTimeOverride: ZonedDateTime? = null

    override fun requestDismiss() {
        onDismissAction.invoke()
    }

    /**
     * Each text is trimmed and blank becomes null, so "  " counts as absent; the result is null
     * only when all four parts are null.
     */
    fun buildRequest(): FlightRequest? {
        val flightNumber = flightNumberState.value.value?.trim().takeIf { !it.isNullOrEmpty() }
        val pickup = pickupState.value.value?.trim().takeIf { !it.isNullOrEmpty() }
        val arrival = arrivalTimeOverride
        val airport = airportState.value.value?.trim().takeIf { !it.isNullOrEmpty() }

        return if (flightNumber != null || pickup != null || arrival != null || airport != null) {
            FlightRequest(flightNumber, pickup, arrival, airport)
        } else {
            null
        }
    }

    fun setPickup(value: String) {
        pickupState.value = pickupState.value.copy(value = value)
    }

    fun setDate(value: String) {
        dateState.value = dateState.value.copy(value = value)
    }

    fun setFlightNumber(value: String) {
        // Stored uppercased, so "ba123" becomes "BA123" both in the field and for the validator.
        flightNumberState.value = flightNumberState.value.copy(value = value.uppercase())
    }

    fun setAirport(value: String) {
        airportState.value = airportState.value.copy(value = value)
    }

    fun updateButtonState() {
        val parsedRequest = buildRequest()
        val isRequestValid = formValidator.isValid(parsedRequest)
        // Checks the stored value as is, untrimmed, unlike buildRequest.
        val validated = flightNumberValidator.validateFlightNumber(flightNumberState.value.value)
        val isFlightNumberValid = validated is Success
        // The save button is only enabled when both the flight number and the whole form are valid
        buttonState.value = buttonState.value?.copy(
            isEnabled = isFlightNumberValid && isRequestValid
        )
    }

    /**
     * Lifecycle hooks for subclasses; nothing here calls them.
     */
    abstract fun onStart()
    abstract fun onStop()
    abstract fun onReset()
}
